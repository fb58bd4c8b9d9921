/*
 * Reads Firebase Remote Config values and fetches fresh ones with a bounded wait. Getters use a
 * Firebase instance obtained on first use. fetchConfig suspends on fetchAndWait for at most five
 * seconds and reports a timeout to ErrorReporter. The fetch keeps running after that, so its
 * listeners decide whether to run the caller's updater late or only log success.
 */
package app.remoteconfig

import android.app.Activity
import android.content.Context
import android.os.Bundle
import analytics.AnalyticsBuilder
import analytics.ErrorReporter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

class MiniFirebaseRemoteConfig : RemoteConfigSource {

    private val configLazy = lazy { FirebaseRemoteConfig.getInstance() }

    override fun getBoolean(key: String): Boolean? {
        return configLazy.value.getBoolean(key)
    }

    override fun getLong(config: String): Long? {
        return configLazy.value.getLong(config)
    }

    override fun getString(config: String): String {
        return configLazy.value.getString(config)
    }

    suspend fun fetchConfig(context: Context?, runnable: Runnable) {
        try {
            // Past 5000 ms the suspended wait is cancelled and the timeout exception is caught
            // below, but the Firebase task itself keeps running.
            withTimeout(5000L) {
                // The context must be an Activity or null, since the cast throws otherwise.
                fetchAndWait(runnable, context as Activity?)
            }
        } catch (e: TimeoutCancellationException) {
            ErrorReporter.report(context, "timeout_fetch_config", e, null)
        }
    }

    private suspend fun fetchAndWait(updater: Runnable, activity: Activity?) {
        suspendCancellableCoroutine<Unit> { cont ->
            val config = FirebaseRemoteConfig.getInstance()
            config.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(900L)
                    .build()
            )
            config.fetchAndActivate().addOnSuccessListener { _ ->
                // The wait already timed out, so the fetched values are applied here
                if (cont.isCancelled) {
                    updater.run()
                    activity?.let {
                        AnalyticsBuilder(it).build().events().log(
                            Bundle(), "late_fetch_config"
                        )
                    }
                } else {
                    activity?.let {
                        AnalyticsBuilder(it).build().events().log(
                            Bundle(), "success_fetch_config"
                        )
                    }
                }
            }.addOnFailureListener {
                ErrorReporter.report(activity, "error_fetch_config", it, null)
            }.addOnCompleteListener {
                // Resumes after success and failure alike; once the timeout has cancelled the
                // continuation, this resume is ignored.
                cont.resume(Unit)
            }
        }
    }
}
