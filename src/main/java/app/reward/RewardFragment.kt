/*
 * Shows the request's message in a dialog that cannot be cancelled. Each of its three buttons
 * reports whether "watch" was chosen as a fragment result under RewardDialogLauncher's key, then
 * closes the dialog.
 */
package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import mini.moon.ads.R

/**
 * The reward suggestion dialog: the request's message, "watch" and cancel. The choice goes back to
 * RewardDialogLauncher as a fragment result.
 */
class RewardFragment : DialogFragment() {

    /**
     * Read lazily on first use in onViewCreated. It throws when the arguments or
     * "arg_reward_request" are missing.
     */
    val request: MiniRewardRequest by lazy {
        requireArguments().getParcelable<MiniRewardRequest>("arg_reward_request")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mini_rewarded_ads_suggestion_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Off so that back or an outside tap cannot close the dialog without sending a result.
        isCancelable = false
        view.findViewById<TextView>(R.id.tvMessage)!!.text = request.message
        view.findViewById<View>(R.id.btnWatch)!!.setOnClickListener { choose(true) }
        view.findViewById<View>(R.id.btnCancel)!!.setOnClickListener { choose(false) }
        view.findViewById<View>(R.id.ivClose)!!.setOnClickListener { choose(false) }
    }

    private fun choose(watch: Boolean) {
        // Cancel and close both send false, so the launcher calls onClear for either of them.
        setFragmentResult(RewardDialogLauncher.REQUEST_KEY, bundleOf(RewardDialogLauncher.ARG_WATCH to watch))
        dismiss()
    }
}
