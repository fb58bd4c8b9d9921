/*
 * Inflates the reward layout without attaching it, since the fragment adds the returned view
 * itself, and once the view exists makes btnDone dismiss the dialog.
 */
package mini.moon.core.presentation.ui.coin.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import mini.moon.core.R

/** Tells the user the daily coins were added; OK closes it. */
class MiniCoinDailyRewardDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mini_coin_daily_reward_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! fails at once if the layout has no btnDone view.
        view.findViewById<View>(R.id.btnDone)!!.setOnClickListener { dismiss() }
    }
}
