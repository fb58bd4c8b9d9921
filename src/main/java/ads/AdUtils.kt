/*
 * Static helpers that create the AdManager or ConfigManager singleton on first use and then hand
 * work to it. runWithProgress passes a suspending action to ProgressActionCoroutine.
 */
package ads

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.config.ConfigManager
import mini.moon.ads.AdManager

object AdUtils {

    @JvmStatic
    suspend fun runWithProgress(flow: FlowCollector<ProgressState>, manager: ProgressState, action: suspend () -> Unit) {
        // coroutineScope returns only after the launched action has finished, so the caller
        // resumes once both the action and the progress loop have ended.
        coroutineScope {
            ProgressActionCoroutine.run(this, manager, flow, action)
        }
    }

    @JvmStatic
    fun showAd(activity: FragmentActivity, unitId: String, callback: Runnable?) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        AdManager.instance!!.loadAndShow(activity, unitId, false, callback)
    }

    @JvmStatic
    fun showInterstitial(activity: FragmentActivity, unitId: String, callback: Runnable?) = showAd(activity, unitId, callback)

    @JvmStatic
    fun canShowAd(context: Context, unitId: String): Boolean {
        if (ConfigManager.instance == null) {
            ConfigManager.instance = ConfigManager(context)
        }
        return ConfigManager.instance!!.isUnitEnabled(unitId)
    }

    @JvmStatic
    fun hasFullSplash(context: Activity): Boolean {
        if (ConfigManager.instance == null) {
            ConfigManager.instance = ConfigManager(context)
        }
        val config = ConfigManager.instance!!.loadConfig()
        // True only when the config loads and the full_splash list has an enabled entry. A null
        // config or a missing key gives false.
        return config?.placements?.get("full_splash")?.any { it.enabled } == true
    }
}
