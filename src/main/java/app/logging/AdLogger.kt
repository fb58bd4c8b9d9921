/*
 * Forwards each ad log message to the platform logger's shared instance at level 6.
 */
package app.logging

import app.platform.PlatformLogger

class AdLogger: Logging.AdLogSink {
    override fun log(message: String) {
        PlatformLogger.log(
            PlatformLogger.instance,
            message,
            6
        )
    }
}
