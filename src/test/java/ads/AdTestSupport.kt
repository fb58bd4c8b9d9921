package ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.ConfigManager
import app.config.Configuration2
import kotlinx.coroutines.runBlocking
import mini.moon.ads.AdManager
import mini.moon.ads.AdStateHolder
import mini.moon.ads.AppOpenManager
import ads.callbacks.AdsHolder
import mini.tools.mcpemods.presentation.ui.main.MainActivity
import mini.tools.mcpemods.presentation.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Duration

/** The remote config the ad tests run with: AdMob units for the placements the jobs use. */
const val ADS_REMOTE_CONFIG = """
{"ads_config": {"placements": {
  "full_home": [{"network": "admob", "unitId": "test-interstitial"}],
  "full_packs": [{"network": "admob", "unitId": "test-interstitial"}],
  "open_app": [{"network": "admob", "unitId": "test-app-open"}],
  "native_bottom_home": [{"network": "admob", "unitId": "test-native"}],
  "native_core": [{"network": "admob", "unitId": "test-native"}],
  "native_max_only": [{"network": "max", "unitId": "test-max-native"}],
  "full_max_only": [{"network": "max", "unitId": "test-max-interstitial"}],
  "banner_home": [{"network": "admob", "unitId": "test-banner"}],
  "reward_coin": [{"network": "admob", "unitId": "test-rewarded"}],
  "reward_max_only": [{"network": "max", "unitId": "test-max-rewarded"}]
}}}
"""

/**
 * Starts each test as App.setup() and the splash would: fixed ad settings, fresh singletons, and
 * the ad config fetched from the remote config file (none when [json] is null).
 */
fun startAds(activity: FragmentActivity, json: String?) {
    AdStateHolder.config = Configuration2()
    clearAdSingletons()
    useRemoteConfig(json)
    runBlocking { ConfigManager.getInstance(activity).fetchConfig(activity) }
}

/**
 * Starts the app as its user does, with [json] as the remote config file (none when null): the
 * launcher splash runs until it opens Main, which is then started. The ad singletons that App
 * created are made anew, since an earlier test's App may have left them bound to itself.
 */
fun startMain(json: String?): ActivityController<MainActivity> {
    clearAdSingletons()
    AdManager.prepare(RuntimeEnvironment.getApplication())
    useRemoteConfig(json)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    repeat(300) {
        Thread.sleep(50) // background work runs on real threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(splash).nextStartedActivity ?: return@repeat
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { idle(2) }
    }
    throw AssertionError("the splash did not open Main")
}

/**
 * Points the remote-config stand-in at a file holding [json] (no file when null) and fetches it, so
 * the values hold from here on; the stand-in lives as long as the process, so tests end with null.
 */
fun useRemoteConfig(json: String?) {
    if (json == null) System.clearProperty("mcpemods.remoteconfig")
    else System.setProperty("mcpemods.remoteconfig",
        File.createTempFile("remote-config", ".json").apply { deleteOnExit(); writeText(json) }.path)
    FirebaseRemoteConfig.getInstance().fetchAndActivate()
}

/** Drops the process-wide ad singletons, so the next App makes its own. */
fun clearAdSingletons() {
    AppOpenManager.instance = null
    AdsHolder.instance = null
    AdManager.instance = null
    ConfigManager.instance = null
}

/** Lets the main looper run the posted work (ad callbacks, retries) for [seconds]. */
fun idle(seconds: Long = 5) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/** The view showing [text] under [view], or null. */
fun find(view: View, text: String): View? = when (view) {
    is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/** Taps the home menu row named [name]. */
fun tapMenu(main: Activity, name: String) {
    var row = find(main.window.decorView, name)!!
    while (!row.hasOnClickListeners()) row = row.parent as View
    row.performClick()
}
