package app.logging

/** The ad SDKs' log sinks: AdLogger is the one that writes through PlatformLogger. */
object Logging {
    /** Receives one log message. */
    interface AdLogSink {
        fun log(message: String)
    }
}
