/*
 * Posts one notification through the system NotificationManager, first registering a
 * high-importance channel on Android O and later, where a notification without a registered
 * channel is not shown.
 */
package app.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import es.valrelor.clubonce.R

/**
 * Display a notification
 */
fun showNotification(
    context: Context,
    title: String,
    text: String,
    intent: PendingIntent?
) {
    // The id is constant, so each call replaces the notification already shown instead of adding
    // another.
    val id = 1
    val channelId = "notifications_channel"
    val channelDescription = "notifications_channel"
    val mNotificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Create a notification channel if required
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val mChannel = NotificationChannel(
            channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH
        )
        mNotificationManager.createNotificationChannel(mChannel)
    }
    val mBuilder = NotificationCompat.Builder(context, channelId)
    val builder =
        mBuilder.setSmallIcon(R.drawable.ic_foreground).setContentTitle(title).setContentText(
            text
        ).setContentIntent(intent).setAutoCancel(true)
    mNotificationManager.notify(id, builder.build())
}
