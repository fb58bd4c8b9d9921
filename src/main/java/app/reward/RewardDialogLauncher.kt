/*
 * Shows the reward suggestion dialog and waits for its answer under REQUEST_KEY. A true ARG_WATCH
 * starts MiniRewardedAdsMainActivity with the same request through the launcher. Any other answer
 * calls onClear.
 */
package app.reward

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import mini.moon.ads.rewarded.main.MiniRewardedAdsMainActivity

/**
 * The reward flow: the suggestion dialog (RewardFragment) first; "watch" opens the rewarded-ad
 * screen through [launcher] (its result carries "arg_reward_result"); cancel or close calls
 * [onClear].
 */
object RewardDialogLauncher {

    const val REQUEST_KEY = "reward_suggestion_request_key"
    const val ARG_WATCH = "arg_reward_watch"

    fun show(
        context: Context,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        request: MiniRewardRequest,
        launcher: ActivityResultLauncher<Intent>,
        onClear: () -> Unit = {}
    ) {
        // If a dialog with this tag is already showing, this returns before a second dialog or a
        // second listener is added.
        if (fragmentManager.findFragmentByTag(RewardFragment::class.java.name) != null) return

        val dialogFragment = RewardFragment()
        dialogFragment.arguments = bundleOf("arg_reward_request" to request)
        dialogFragment.show(fragmentManager, RewardFragment::class.java.name)

        // The listener is tied to lifecycleOwner, so a result that arrives before it reaches
        // STARTED waits for it. A later call replaces the listener held for this key.
        fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, result ->
            if (result.getBoolean(ARG_WATCH)) {
                val intent = Intent(context, MiniRewardedAdsMainActivity::class.java)
                intent.putExtra("arg_reward_request", request)
                launcher.launch(intent)
            } else {
                onClear()
            }
        }
    }
}
