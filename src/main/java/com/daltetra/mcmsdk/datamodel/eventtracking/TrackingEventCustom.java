/*
 * Sends a custom event built from a name, action and description set beforehand. execute copies
 * those, the extra JSON and, when the tracker has one, its GA user id into a private Custom
 * holder. It then marks the lifecycle as custom with this event's name and passes the holder to
 * sendRequest. Only when ismActivateGAEvents() is true does it also log an "Other" event with the
 * action and description through sendTrackingEvent.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

import com.google.gson.JsonObject;

public class TrackingEventCustom extends TrackingEvent{

    public static final String TAG = TrackingEventPage.class.getSimpleName();

    private String mNameEvent;

    private String mActionEvent;

    private String mDescriptionEvent;

    public TrackingEventCustom(ApplicationLifecycleController.Status type, Context context) {
        super(type, context);
    }

    public void execute(){
        Log.d(TAG, "Evento Custom capturado...");

        Custom custom =  new Custom();

        custom.setName(this.getmNameEvent());
        custom.setAction(this.getmActionEvent());
        custom.setLabel(this.getmDescriptionEvent());
        // If getGAUserId() returns null, userIdGA is never set and stays null in the payload.
        if (Tracker.getInstance(mContext).getGAUserId() != null){
            custom.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());
        }
        custom.setAdditional(this.getmJson());

        Log.d(TAG, "Envío MO2O Evento Custom...");
        // The lifecycle status and custom event name are updated before the request is sent; the
        // name is the raw mNameEvent, which is null if setmNameEvent was never called.
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.custom);
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmCustomEventName(this.getmNameEvent());

        // Send Event to MO2O
        Tracker.getInstance(mContext).getmRequest().sendRequest(5, custom, this.getmEnqueue());

        if (Tracker.getInstance(mContext).ismActivateGAEvents() == true){
            // The description becomes the label, so a null or empty description sends only the
            // action; the event name is not part of this call.
            Log.d(TAG, "Envío GA Evento Custom...");
            // Send Event to the  Google Analytics
            this.sendTrackingEvent("Other", this.getmActionEvent(), this.getmDescriptionEvent());
        }
    }

    /**
     * Plain holder handed to sendRequest as the request body; its fields mirror the event's
     * setters, with label carrying the description.
     */
    private class Custom {

        private String name;
        private String action;
        private String label;
        private String userIdGA;
        private JsonObject additional;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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

    public String getmNameEvent() {
        return mNameEvent;
    }

    public String getmActionEvent() {
        return mActionEvent;
    }

    public String getmDescriptionEvent() {
        return mDescriptionEvent;
    }

    public void setmNameEvent(String mNameEvent) {
        this.mNameEvent = mNameEvent;
    }

    public void setmActionEvent(String mActionEvent) {
        this.mActionEvent = mActionEvent;
    }

    public void setmDescriptionEvent(String mDescriptionEvent) {
        this.mDescriptionEvent = mDescriptionEvent;
    }

}
