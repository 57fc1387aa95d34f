package com.daltetra.mcmsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltetra.mcmsdk.controllers.Tracker;

import java.util.function.BooleanSupplier;

import stubs.sdk.SdkServer;

/**
 * Starts the SDK server stand-in for a test, points the SDK at it and starts the SDK afresh.
 */
public final class SdkStandIn {

    public static final String APP_ID = "es.valrelor.clubonce";

    private SdkStandIn() {
    }

    public static SdkServer start() throws Exception {
        SdkServer server = SdkServer.start();
        System.setProperty("mcmsdk.server.url", server.url());
        java.lang.reflect.Field instance = Tracker.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from the network thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
