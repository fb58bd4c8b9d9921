package notifications

import android.content.Context

/** The context a service posts its notifications from. */
class NotificationHelper(val context: Context)
