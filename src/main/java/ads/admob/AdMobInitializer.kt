/*
 * Initializes the Mobile Ads SDK with the application; the activity and configuration arguments
 * are not read.
 */
package ads.admob

import android.app.Activity
import android.app.Application
import app.config.Configuration2
import com.google.android.gms.ads.MobileAds

/** Starts the AdMob SDK. */
object AdMobInitializer {
    fun initialize(activity: Activity, application: Application, configuration: Configuration2) {
        MobileAds.initialize(application)
    }
}
