/*
 * Turns incoming push messages that have a notification payload into a local notification. The
 * title falls back to "Update", and messages whose body is empty or missing are dropped. Tapping
 * the notification relaunches the app's launcher activity. On API 26 and up, the default channel
 * is created before the notification is posted.
 */
package mini.moon.analytics.notification

import app.android.NotificationHelper as NotificationChannels

import app.android.support.ChannelSupport

import com.google.firebase.messaging.RemoteMessage as PushMessage

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService

import mini.moon.analytics.R

import notifications.NotificationHelper

class MiniFirebaseMessagingService : FirebaseMessagingService() {
    @JvmField
    val notificationHelper = lazy {
        // Built lazily, so the helper gets the service only after the service's context is
        // attached.
        NotificationHelper(this)
    }

    override fun onMessageReceived(message: PushMessage) {
        var dataBody = ""
        var messageData = "Update"

        // Data-only messages, which have no notification block, are ignored entirely.
        if (message.notification != null) {
            val body = message.notification?.body
            if (body != null) {
                dataBody = body
            }

            val title = message.notification?.title
            if (title != null) {
                messageData = title
            }

            // An empty body posts nothing, even when a title is present.
            if (dataBody.isNotEmpty()) {
                val context = notificationHelper.value.context
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Opens the app's launcher activity when the notification is tapped
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                // The launcher activity is resolved by class name; if the class is not found, the
                // error is swallowed and the target-less intent below is used.
                var launchClass: Class<*>? = null
                val component = launchIntent?.component
                if (component != null) {
                    try {
                        launchClass = Class.forName(component.className)
                    } catch (e: ClassNotFoundException) {
                    }
                }
                // Without a class the notification opens nothing (an intent with no target).
                val intent = launchClass?.let { Intent(context, it) } ?: Intent()
                // CLEAR_TOP closes any activities above an existing instance of the target in its
                // task instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val sdkInt = Build.VERSION.SDK_INT
                // FLAG_IMMUTABLE is required for PendingIntents on apps targeting API 31 and up.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                // On API 26 and up, the notification is shown only if a channel with this id
                // exists when notify is called.
                val builder = NotificationCompat.Builder(context, "Notification")
                builder.setContentTitle(messageData)
                builder.setSmallIcon(R.drawable.ic_notification_black)
                builder.setContentText(dataBody)
                builder.setAutoCancel(true)
                // On API 26 and up, the channel's sound is used instead of this one.
                builder.setSound(soundUri)
                builder.setContentIntent(pendingIntent)

                val channelManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The channel is created before notify runs; creating a channel whose id already
                // exists does not add a second one.
                if (sdkInt >= 26) {
                    ChannelSupport.prepare()
                    channelManager.createNotificationChannel(NotificationChannels.createDefaultChannel())
                }
                val notification = builder.build()
                // The fixed id 0 means each new message replaces the previous notification instead
                // of adding another.
                manager.notify(0, notification)
            }
        }
    }
}
