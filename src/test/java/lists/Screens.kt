package lists

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import mini.moon.core.presentation.ui.common.IntentActivity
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
inline fun <reified F : Fragment> openScreen(args: Bundle?): Pair<Activity, F> {
    val intent = IntentActivity.createIntent(RuntimeEnvironment.getApplication(), F::class.java, args)
    val activity = Robolectric.buildActivity(IntentActivity::class.java, intent).setup().get()
    idleMain()
    return activity to activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
}
