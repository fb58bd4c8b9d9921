// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Firebase is not served here):
// a Service whose message and token callbacks subclasses override. No message arrives unless a
// caller (a test playing the messaging host) calls onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
