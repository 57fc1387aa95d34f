/*
 * Drives the Tracker's configuration request against the local SdkServer and checks how the
 * new-version alert reaches the app. setUp starts the server, builds a TrackingAppCompatActivity
 * and records every configuration-finished and alert-version callback in calls, in arrival order.
 * startWithAlert switches the alert on in the server's app data before startConfig, so a dialog
 * shows. The tests then press a button and compare the whole list.
 */
package com.daltetra.mcmsdk.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.daltetra.mcmsdk.SdkStandIn;
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.sdk.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class TrackerConfigTest {

    private SdkServer server;
    /**
     * Callback names in arrival order; every assertion compares the full list, so an extra,
     * missing or reordered call fails the test.
     */
    private final List<String> calls = new ArrayList<>();
    private TrackingAppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = SdkStandIn.start();
        activity = Robolectric.buildActivity(TrackingAppCompatActivity.class).setup().get();
        Tracker tracker = Tracker.getInstance(activity);
        // None of the expected lists holds "finish", so these tests fail if this callback fires
        // before the asserts run.
        tracker.setmIConfigurationWSFinish(() -> calls.add("finish"));
        tracker.setmIAlertVersionAction(new IAlertVersionAction() {
            public void onAlertVersionContinue() { calls.add("continue"); }
            public void onAlertVersionUpdate() { calls.add("update"); }
            public void onAlertVersionShowed(boolean showed) { calls.add("showed " + showed); }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AlertDialog startWithAlert() throws InterruptedException {
        // The server's app entry for APP_ID gets activeAlert 1 before startConfig runs, because
        // the configuration is fetched from the server on that call.
        server.app(SdkStandIn.APP_ID).getAsJsonObject("alert").addProperty("activeAlert", 1);
        Tracker.getInstance(activity).startConfig();
        SdkStandIn.await(() -> !calls.isEmpty());
        // Once the first callback arrives, the only call so far must be "showed true"; the latest
        // dialog is then the alert.
        assertEquals(List.of("showed true"), calls);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionAlertContinues() throws Exception {
        AlertDialog dialog = startWithAlert();
        assertEquals("A new version of the app is available.", shadowOf(dialog).getMessage().toString());

        // The positive button continues: it adds only "continue" after "showed true".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("showed true", "continue"), calls);
    }

    @Test
    public void newerVersionAlertUpdateOpensStore() throws Exception {
        AlertDialog dialog = startWithAlert();

        // The negative button starts an activity for the store link in the server data, finishes
        // the activity and adds only "update".
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://store.example/apps/clubonce", store.getDataString());
        assertTrue(activity.isFinishing());
        assertEquals(List.of("showed true", "update"), calls);
    }

    @Test
    public void inactiveAlertIsNotShown() throws Exception {
        // With the server data unchanged, the alert stays inactive, so the single call is "showed
        // false" and no dialog is needed.
        Tracker.getInstance(activity).startConfig();
        SdkStandIn.await(() -> !calls.isEmpty());
        assertEquals(List.of("showed false"), calls);
    }
}
