// Stand-in for Firebase Cloud Messaging's RemoteMessage: read from the message bundle as FCM
// delivers it (notification title and body under "gcm.n.title" / "gcm.n.body").
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    /** The notification part; null when the message carries neither title nor body. */
    val notification: Notification?
        get() {
            val title = bundle.getString("gcm.n.title")
            val body = bundle.getString("gcm.n.body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    class Notification(val title: String?, val body: String?)
}
