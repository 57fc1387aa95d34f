/*
 * Checks that tracking events reach the local SdkServer with their fields. Page and custom events
 * are held while the screen is resumed and arrive after pause and stop. A sale arrives without the
 * screen stopping. Each test drives a TrackingAppCompatActivity through its ActivityController.
 * Each test waits with SdkStandIn.await, because sending finishes off the main thread.
 */
package com.daltetra.mcmsdk.controllers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.daltetra.mcmsdk.SdkStandIn;
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventTransaction;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.sdk.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class TrackingEventsTest {

    private SdkServer server;
    private ActivityController<TrackingAppCompatActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = SdkStandIn.start();
        screen = Robolectric.buildActivity(TrackingAppCompatActivity.class).create();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageEventReachesServerWhenAppGoesToBackground() throws Exception {
        screen.get().setNamePage("Login");
        screen.start().resume();
        // Starting and resuming with a page name sends nothing yet.
        assertEquals(0, server.events().size());

        // Pausing and stopping sends the held page event.
        screen.pause().stop();
        SdkStandIn.await(() -> server.events().size() == 1);
        JsonObject event = server.events().get(0);
        // The page event has type "5", status "page" and the name given to setNamePage, and it is
        // stamped with the app ID.
        assertEquals("5", event.get("type").getAsString());
        assertEquals("page", event.get("status").getAsString());
        assertEquals("Login", event.getAsJsonObject("json").get("page").getAsString());
        assertEquals(SdkStandIn.APP_ID, event.get("id").getAsString());
    }

    @Test
    public void customEventCarriesUserDoc() throws Exception {
        screen.start().resume();
        // The user document is set on the Tracker after resume and must appear on the custom event
        // sent later.
        Tracker.getInstance(screen.get()).setUserDoc("12345678Z");
        // The second argument to initWithName comes back as the event's json action, and the
        // status is "custom".
        TrackingEventFactory.initWithName("Login", "doLogin", "", null, screen.get()).execute();

        screen.pause().stop();
        SdkStandIn.await(() -> server.events().size() == 1);
        JsonObject event = server.events().get(0);
        assertEquals("custom", event.get("status").getAsString());
        assertEquals("12345678Z", event.get("userDoc").getAsString());
        assertEquals("doLogin", event.getAsJsonObject("json").get("action").getAsString());
    }

    @Test
    public void saleIsCreditedToOpenedNotification() throws Exception {
        // The launch intent carries notificationId "n3" and trackingId "t-77", as a screen opened
        // from a notification would.
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), TrackingAppCompatActivity.class)
                .putExtra("notificationId", "n3").putExtra("trackingId", "t-77");
        screen = Robolectric.buildActivity(TrackingAppCompatActivity.class, fromNotification).setup();
        // The sale must copy both IDs into its json next to its own trackid, "order-1"; it is sent
        // without pause or stop.
        TrackingEventTransaction sale = new TrackingEventTransaction(ApplicationLifecycleController.Status.sell, screen.get());
        sale.setmTrackingId("order-1");
        sale.setmCost(12.5);
        sale.execute();

        SdkStandIn.await(() -> server.events().size() == 1);
        JsonObject json = server.events().get(0).getAsJsonObject("json");
        assertEquals("order-1", json.get("trackid").getAsString());
        assertEquals("n3", json.get("notificationId").getAsString());
        assertEquals("t-77", json.get("trackingId").getAsString());
    }
}
