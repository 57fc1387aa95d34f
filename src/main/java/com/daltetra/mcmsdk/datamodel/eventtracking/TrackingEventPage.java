/*
 * Sends a page-view event. execute builds a Page payload from the page name, the Google Analytics
 * user id and the event's extra JSON, then hands it to the request controller after marking the
 * lifecycle status. When the config file has switched GA events on, it also sends a screen_view
 * through the base class. Every step goes through Tracker.getInstance, so it acts on whichever
 * Tracker is current for the context.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

import com.google.gson.JsonObject;

public class TrackingEventPage extends TrackingEvent {

    public static final String TAG = TrackingEventPage.class.getSimpleName();

    private String mNamePage;

    public TrackingEventPage(ApplicationLifecycleController.Status type, Context context) {
        super(type, context);
    }

    /**
     * Builds a Page payload, marks the lifecycle as page, sends it as request type 5 and
     * optionally mirrors it to Google Analytics.
     */
    public void execute() {
        Log.d(TAG, "Evento Page capturado...");

        Page page = new Page();
        page.setPage(this.getmNamePage());
        // When no GA user id is known, userIdGA stays null in the payload.
        if (Tracker.getInstance(mContext).getGAUserId() != null) {
            page.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());
        }
        page.setAdditional(this.getmJson());

        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.page);
        Tracker.getInstance(mContext).getmRequest().sendRequest(5, page, this.getmEnqueue());

        // Stays false until startConfig's callback reads ga_events as true, so page views tracked
        // earlier are sent to the server only.
        if (Tracker.getInstance(mContext).ismActivateGAEvents()) {
            this.sendTrackingEvent("screen_view", this.getmNamePage(), "");
        }
    }

    /**
     * Request payload for a page view.
     */
    private class Page {

        private String page;
        private String userIdGA;
        private JsonObject additional;

        public void setPage(String page) {
            this.page = page;
        }

        public void setUserIdGA(String userIdGA) {
            this.userIdGA = userIdGA;
        }

        public void setAdditional(JsonObject additional) {
            this.additional = additional;
        }
    }

    public String getmNamePage() {
        return mNamePage;
    }

    public void setmNamePage(String namePage) {
        this.mNamePage = namePage;
    }
}
