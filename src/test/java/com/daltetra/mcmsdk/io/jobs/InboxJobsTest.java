/*
 * Runs the inbox jobs against the local SdkServer through the Tracker's API. Each job's callback
 * result is collected in answers or reads, and the test waits on those list sizes. The first test
 * fetches all notifications, marks n1 read, then fetches the inbox and checks the read flags. The
 * second test checks that an unknown ID is reported as not read.
 */
package com.daltetra.mcmsdk.io.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltetra.mcmsdk.SdkStandIn;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.NotificationMo2o;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.sdk.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class InboxJobsTest {

    private SdkServer server;
    private Tracker tracker;
    private final List<List<NotificationMo2o>> answers = new ArrayList<>();
    private final List<Boolean> reads = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SdkStandIn.start();
        tracker = Tracker.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inboxJobsReturnServerNotificationsWithReadMarks() throws Exception {
        // Given 2, the job answers two notifications, n3 before n2.
        new AllNotificationsJob(tracker.getmMo2oApi(), tracker, 2, answers::add).getAllNotifications();
        SdkStandIn.await(() -> answers.size() == 1);
        assertEquals("n3", answers.get(0).get(0).getId());
        assertEquals("n2", answers.get(0).get(1).getId());
        assertEquals(2, answers.get(0).size());

        // Marking n1 read succeeds on the server, so reads gets true.
        new NotificationReadJob(tracker.getmMo2oApi(), "n1", tracker, reads::add).readNotification();
        SdkStandIn.await(() -> reads.size() == 1);
        assertTrue(reads.get(0));

        // Given 10, the inbox still answers two entries. n3 comes first and is unread; the entry
        // titled "Bienvenida" comes back read after the previous step.
        new InboxNotificationsJob(tracker.getmMo2oApi(), tracker, 10, answers::add).getInboxNotifications();
        SdkStandIn.await(() -> answers.size() == 2);
        List<NotificationMo2o> inbox = answers.get(1);
        assertEquals(2, inbox.size());
        assertEquals("n3", inbox.get(0).getId());
        assertFalse(inbox.get(0).isRead());
        assertEquals("Bienvenida", inbox.get(1).getTitle());
        assertTrue(inbox.get(1).isRead());
    }

    @Test
    public void unknownNotificationIsNotMarkedRead() throws Exception {
        // n99 matches no notification on the server, so the job reports false.
        new NotificationReadJob(tracker.getmMo2oApi(), "n99", tracker, reads::add).readNotification();
        SdkStandIn.await(() -> reads.size() == 1);
        assertFalse(reads.get(0));
    }
}
