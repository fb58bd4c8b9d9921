package app.rewards

import ads.callbacks.AdClickListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.reward.MiniRewardRequest
import mini.moon.ads.R

/**
 * The page of MiniRewardedAdsMainActivity: the offer's title and message from the request in
 * "arg_reward_request"; continue watches the rewarded ad (AdClickListener kind 3), close leaves
 * without a result.
 */
class RewardFragment : Fragment(R.layout.mini_rewarded_ads_main_fragment) {

    private val request: MiniRewardRequest by lazy {
        requireArguments().getParcelable<MiniRewardRequest>("arg_reward_request")!!
    }

    /** The request this page was opened for (ad unit key and event parameters). */
    fun placement(): MiniRewardRequest = request

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle)!!.text = request.title
        view.findViewById<TextView>(R.id.tvMessage)!!.text = request.message
        view.findViewById<View>(R.id.btnRemoveAds)!!.visibility = View.GONE
        view.findViewById<View>(R.id.btnContinue)!!.setOnClickListener(AdClickListener(this, 3))
        view.findViewById<View>(R.id.ivClose)!!.setOnClickListener { requireActivity().finish() }
    }
}
