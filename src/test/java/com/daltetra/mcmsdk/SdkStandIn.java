package com.daltetra.mcmsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.daltetra.mcmsdk.controllers.Tracker;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.sdk.SdkServer;

/**
 * Starts the SDK server stand-in for a test, points the SDK at it and starts the SDK afresh, on a
 * device with an ANDROID_ID as every real one has.
 */
public final class SdkStandIn {

    public static final String APP_ID = "es.valrelor.clubonce";
    public static final String UDID = "a1b2c3d4e5f60718";

    private SdkStandIn() {
    }

    public static SdkServer start() throws Exception {
        SdkServer server = SdkServer.start();
        // Set before restartSdk, so the next SDK instance can be pointed at this server.
        System.setProperty("mcmsdk.server.url", server.url());
        // A fixed ANDROID_ID, so tests can look the device up on the server by UDID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UDID);
        restartSdk();
        return server;
    }

    /** Drops the SDK's instance, as a new process would; the next use starts it again. */
    public static void restartSdk() throws Exception {
        // Clears the static mInstance field by reflection; renaming that field breaks every test
        // that restarts the SDK.
        java.lang.reflect.Field instance = Tracker.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds (answers arrive from the network thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Fails after 10 seconds instead of hanging the build.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idles the main looper each pass, since answers are posted back to it; the sleep lets
            // the network thread run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
