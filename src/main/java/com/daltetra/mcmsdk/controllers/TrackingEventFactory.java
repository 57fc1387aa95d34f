/*
 * Static builders that create a tracking event, tag it with its lifecycle status and fill its
 * fields, then return it without sending it.
 */
package com.daltetra.mcmsdk.controllers;

import android.content.Context;

import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEvent;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventCustom;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventPage;
import com.google.gson.JsonObject;

/**
 * Builds the events the host app sends.
 */
public class TrackingEventFactory {

    /**
     * Tags the event as Status.custom and stores name, action, description and json exactly as
     * given.
     */
    public static TrackingEvent initWithName(String name, String action, String description,
                                             JsonObject json, Context context) {
        TrackingEventCustom event = new TrackingEventCustom(ApplicationLifecycleController.Status.custom, context);
        event.setmNameEvent(name);
        event.setmActionEvent(action);
        event.setmDescriptionEvent(description);
        event.setmJson(json);
        return event;
    }

    /**
     * Tags the event as Status.page and sets only the page name; any extra JSON comes from
     * whatever the TrackingEvent base holds.
     */
    public static TrackingEvent initWithPage(String page, Context context) {
        TrackingEventPage event = new TrackingEventPage(ApplicationLifecycleController.Status.page, context);
        event.setmNamePage(page);
        return event;
    }
}
