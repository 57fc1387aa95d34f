/*
 * Checks that an uncaught exception on another thread is sent to the SDK server once the SDK
 * starts again. The Tracker is created before the thread throws IllegalStateException("boom").
 * restartSdk drops the instance, and a new getInstance sends the report. The report's XML must
 * name the exception class and carry its message.
 */
package com.daltetra.mcmsdk.controllers;

import static org.junit.Assert.assertTrue;

import com.daltetra.mcmsdk.SdkStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.sdk.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void crashIsReportedOnNextStart() throws Exception {
        Tracker.getInstance(RuntimeEnvironment.getApplication());
        Thread crashing = new Thread(() -> { throw new IllegalStateException("boom"); });
        crashing.start();
        crashing.join();

        // The report arrives only after this restart, and the server must then hold exactly one
        // exception.
        SdkStandIn.restartSdk();
        Tracker.getInstance(RuntimeEnvironment.getApplication());
        SdkStandIn.await(() -> server.exceptions().size() == 1);
        String xml = server.exceptions().get(0);
        assertTrue(xml, xml.contains("name=\"java.lang.IllegalStateException\""));
        assertTrue(xml, xml.contains("<message>boom</message>"));
    }
}
