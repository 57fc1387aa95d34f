/*
 * Sends a tap event the same way the search event does: the tapped element, the tracker's GA user
 * id if present and the extra JSON go into a private Tap holder. The lifecycle status becomes tap
 * and the holder goes to sendRequest with the enqueue flag. With ismActivateGAEvents() true it
 * also logs a "Tap" event.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

import com.google.gson.JsonObject;

public class TrackingEventTap extends TrackingEvent{

    public static final String TAG = "TrackingEventTap";

    /**
     * Stored via setmTapItem and copied to the payload's tapelement field; null if never set.
     */
    private String mTapItem;

    public TrackingEventTap(ApplicationLifecycleController.Status type, Context context  ) {
        super(type, context);
    }

    public void execute(){
        Log.d(TAG, "Evento TapEvent capturado...");

        Tap tap =  new Tap();

        tap.setTapelement(this.getmTapItem());
        if (Tracker.getInstance(mContext).getGAUserId() != null){
            tap.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());
        }
        tap.setAdditional(this.getmJson());

        Log.d(TAG, "Envío MO2O Evento TapEvent...");

        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.tap);
        // Send Event to MO2O
        Tracker.getInstance(mContext).getmRequest().sendRequest(5, tap, this.getmEnqueue());

        if (Tracker.getInstance(mContext).ismActivateGAEvents()  == true){
            // With an empty label, getParams leaves the label out, so the bundle holds just action
            // "tap" under event name "Tap"; the tapped element is not included.
            Log.d(TAG, "Envío GA Evento TapEvent...");
            // Send Event to the  Google Analytics
            this.sendTrackingEvent("Tap", "tap", "");
        }
    }

    /**
     * Holder given to sendRequest as the request body.
     */
    private class Tap {

        private String tapelement;
        private String userIdGA;
        private JsonObject additional;

        public String getTapelement() {
            return tapelement;
        }

        public void setTapelement(String tapelement) {
            this.tapelement = tapelement;
        }

        public String getUserIdGA() {
            return userIdGA;
        }

        public void setUserIdGA(String userIdGA) {
            this.userIdGA = userIdGA;
        }

        public JsonObject getAdditional() {
            return additional;
        }

        public void setAdditional(JsonObject additional) {
            this.additional = additional;
        }

    }

    public String getmTapItem() {
        return mTapItem;
    }

    public void setmTapItem(String tap) {
        this.mTapItem = tap;
    }

}
