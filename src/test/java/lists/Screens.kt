package lists

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.list.UtilityFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mcpemods.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run what is posted for [seconds] of its clock. */
fun idleMain(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Waits (main looper and the IO threads, up to ~10 s) until [done] holds. */
fun until(done: () -> Boolean) {
    repeat(200) { if (done()) return; Thread.sleep(50); idleMain() }
}

/** Starts [F] in IntentActivity as the app's screens start each other, and returns both. */
inline fun <reified F : Fragment> openScreen(args: Bundle?): Pair<Activity, F> =
    openStarted(IntentActivity.createIntent(RuntimeEnvironment.getApplication(), F::class.java, args))

/** Starts the IntentActivity a screen asked for with [intent] (its fragment an [F]), and returns both. */
inline fun <reified F : Fragment> openStarted(intent: Intent): Pair<Activity, F> {
    val activity = Robolectric.buildActivity(IntentActivity::class.java, intent).setup().get()
    idleMain()
    return activity to activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
}

/** From the launcher to Main (with [remoteConfig]), then a tap on its toolbar's settings icon: the settings screen. */
fun settingsFromMain(remoteConfig: String?, main: Activity = ads.startMain(remoteConfig).get()): Pair<Activity, UtilityFragment> {
    val icon = main.findViewById<ImageView>(R.id.ivStart)!!
    org.junit.Assert.assertNotNull("the settings icon is drawn where Main listens", icon.drawable)
    icon.performClick()
    idleMain()
    return openStarted(shadowOf(main).nextStartedActivity)
}
