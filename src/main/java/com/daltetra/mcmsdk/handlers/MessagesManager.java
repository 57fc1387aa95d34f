/*
 * createNotification records the push id on the Tracker and, on Android 8 and later, makes sure
 * the channel exists. It then posts a notification whose tap starts the app's launch activity with
 * the id and trackingId as extras. The hash of the id serves as both the notification id and the
 * PendingIntent request code, so a second push with the same id replaces the first notification
 * and its extras.
 */
package com.daltetra.mcmsdk.handlers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventTransaction;
import com.daltetra.mcmsdk.utils.Log;

import java.util.Map;

/**
 * Shows a pushed message (data keys id, title, message, trackingId) as a system notification
 * that opens the host app; the ids travel with it so the opened app can credit a sale to it.
 */
public class MessagesManager {

    public static final String TAG = MessagesManager.class.getSimpleName();
    private static final String CHANNEL_ID = "mcm_notifications";

    private final Context mContext;

    public MessagesManager(Context context) {
        mContext = context;
    }

    public void createNotification(Map<String, String> data) {
        String id = data.get("id");
        Log.d(TAG, "Push recibido " + id);
        Tracker.getInstance(mContext).setIdLastNotificationMo2o(id);

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so this runs
            // safely on every push; the channel takes the app's label as its name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        // A push without an id uses 0, so all such pushes share one notification slot.
        int notificationId = id != null ? id.hashCode() : 0;
        // Null when the package has no launcher activity; the notification is then shown without a
        // tap action.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        PendingIntent pendingIntent = null;
        if (intent != null) {
            intent.putExtra(TrackingEventTransaction.VALUE_SELL_NOTIFICATION_ID, id);
            intent.putExtra(TrackingEventTransaction.VALUE_SELL_NOTIFICATION_TRACKING_ID, data.get("trackingId"));
            // FLAG_UPDATE_CURRENT puts the new extras into an existing pending intent with the
            // same request code. FLAG_IMMUTABLE is required for apps targeting Android 12 and
            // later.
            pendingIntent = PendingIntent.getActivity(mContext, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // An icon of 0 means the app declares none, so the platform chat icon is used because a
        // notification needs a small icon.
        int icon = mContext.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(notificationId, builder.build());
    }
}
