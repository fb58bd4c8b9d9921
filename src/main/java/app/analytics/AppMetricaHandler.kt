package app.analytics

/**
 * The app's AppMetrica reporter: one shared instance, made on first use (the introduction makes it
 * before the main screen opens). No AppMetrica SDK is served, so it reports nothing.
 */
class AppMetricaHandler private constructor() {
    companion object {
        @Volatile
        private var instance: AppMetricaHandler? = null

        @JvmStatic
        fun getInstance(): AppMetricaHandler =
            instance ?: synchronized(this) { instance ?: AppMetricaHandler().also { instance = it } }
    }
}
