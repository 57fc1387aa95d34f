/*
 * Base for the tracking events: each subclass builds its own payload in execute() and sends it,
 * while this class holds what they share: the lifecycle status given at construction, the context
 * used to reach the Tracker, an optional extra JSON object and the enqueue flag. sendTrackingEvent
 * turns an action and label into a Bundle and logs it through the tracker from getmTrackerFA().
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;
import android.os.Bundle;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;

import com.google.gson.JsonObject;

public abstract class TrackingEvent {

    private ApplicationLifecycleController.Status mType;

    /**
     * Starts as true in the constructor; subclasses pass it as the last argument of sendRequest,
     * so setmEnqueue(false) changes only that argument.
     */
    private boolean mEnqueue;

    public Context mContext;

    /**
     * Null until setmJson is called; subclasses copy it into their payload's additional field as
     * is, null included.
     */
    private JsonObject mJson;

    public TrackingEvent(ApplicationLifecycleController.Status type, Context context) {
        this.mType = type;
        this.mContext = context;

        this.mEnqueue = true;
    }

    public abstract void execute();

    private Bundle getParams(String action, String label) {
        Bundle parameters = new Bundle();
        parameters.putString("action", action);

        // A null or empty label leaves the "label" key out of the bundle entirely.
        if (label != null && !label.equals("")) {
            parameters.putString("label", label);
        }

        return parameters;
    }

    public void sendTrackingEvent(String event, String action, String label) {
        // Build and send an Event.
        Bundle params = getParams(action, label);
        Tracker.getInstance(mContext).getmTrackerFA().logEvent(event, params);
    }

    public ApplicationLifecycleController.Status getmType() {
        return mType;
    }

    public boolean getmEnqueue() {
        return mEnqueue;
    }

    public JsonObject getmJson() {
        return mJson;
    }

    public void setmJson(JsonObject json) {
        this.mJson = json;
    }

    public void setmEnqueue(boolean enqueue) {
        this.mEnqueue = enqueue;
    }
}
