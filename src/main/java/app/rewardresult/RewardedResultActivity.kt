/*
 * Abstract reward result screen: subclasses supply the background, the button text and the title,
 * which onCreate applies to the inflated layout, and both the image and the done button close the
 * screen. Opening and closing play slide transitions, and the binding exists only between onCreate
 * and onDestroy.
 */
package app.rewardresult

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding2.ConfettiRewardBinding
import app.ui2.BaseActivity
import mini.moon.iapv4.R

abstract class RewardedResultActivity : BaseActivity() {

    companion object {
        const val RESULT_NONE = 0
    }

    var binding: ConfettiRewardBinding? = null

    abstract val backgroundRes: Int

    abstract val actionTextRes: Int

    abstract val titleText: String

    /**
     * Final, so every close, including both click handlers, runs the slide-back transition after
     * finishing.
     */
    final override fun finish() {
        super.finish ()
        overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            )

    }

    /**
     * The abstract values are read during onCreate, so subclasses must have them ready by this
     * point.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(
            R.anim.animation_slide_from_right,
            R.anim.animation_slide_to_left
        )
        super.onCreate(savedInstanceState)

        binding = ConfettiRewardBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        binding!!.rootLayout.setBackgroundResource(backgroundRes)

        binding!!.messageText.setText(titleText)

        binding!!.rewardImage.setOnClickListener {
            finish()
        }

        binding!!.doneButton.setText(actionTextRes)

        binding!!.doneButton.setOnClickListener {
            finish()
        }

    }

    public final override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


}
