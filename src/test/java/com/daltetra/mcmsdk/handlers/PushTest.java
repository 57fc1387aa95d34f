/*
 * Feeds data messages and a new token to MCMFirebaseMessagingService, set up by Robolectric, and
 * checks what reaches the notification tray and the local SdkServer. The first test posts two
 * messages and picks one notification by its title; that notification must keep its own text and
 * IDs in the intent it opens. The second test gives the device a GPS fix and fine location
 * permission, passes a token, and waits until the server holds a record for the ANDROID_ID set by
 * SdkStandIn.
 */
package com.daltetra.mcmsdk.handlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.daltetra.mcmsdk.SdkStandIn;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventTransaction;
import com.daltetra.mcmsdk.services.MCMFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.sdk.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private SdkServer server;
    private MCMFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        server = SdkStandIn.start();
        service = Robolectric.setupService(MCMFirebaseMessagingService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushedMessagesShowNotificationsThatOpenTheAppWithTheirOwnIds() {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("id", "n7").addData("trackingId", "t7").addData("title", "Carné renovado")
                .addData("message", "Tu nuevo carné está disponible.").build());
        // With a second message carrying n8 and t8 also posted, the first notification must still
        // open with n7 and t7, not the later IDs.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("id", "n8").addData("trackingId", "t8").addData("title", "Nueva oferta")
                .addData("message", "Hay una oferta de empleo para ti.").build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is matched by content title instead of by position, so the check does
        // not depend on the order the manager lists them.
        Notification notification = shadowOf(manager).getAllNotifications().stream()
                .filter(shown -> "Carné renovado".equals(shadowOf(shown).getContentTitle().toString())).findFirst().get();
        assertEquals("Tu nuevo carné está disponible.", shadowOf(notification).getContentText().toString());
        // The intent saved in the content PendingIntent is the one a tap starts; its extras under
        // TrackingEventTransaction's notification keys must hold this message's IDs.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("n7", opened.getStringExtra(TrackingEventTransaction.VALUE_SELL_NOTIFICATION_ID));
        assertEquals("t7", opened.getStringExtra(TrackingEventTransaction.VALUE_SELL_NOTIFICATION_TRACKING_ID));
    }

    @Test
    public void newTokenRegistersDeviceWithLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission, an enabled GPS provider and a last known fix at 40.4, -3.7 make a location
        // available; the record must hold both coordinates as strings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.4);
        location.setLongitude(-3.7);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        service.onNewToken("token-1");

        // The record is keyed by SdkStandIn.UDID, the ANDROID_ID that start wrote to settings, so
        // null means no registration has arrived yet.
        SdkStandIn.await(() -> server.device(SdkStandIn.UDID) != null);
        Map<String, String> device = server.device(SdkStandIn.UDID);
        assertEquals("token-1", device.get("regId"));
        assertEquals("40.4", device.get("latitude"));
        assertEquals("-3.7", device.get("longitude"));
    }
}
