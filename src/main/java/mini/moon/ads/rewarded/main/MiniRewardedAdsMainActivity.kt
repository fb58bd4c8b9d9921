/*
 * Hosts the rewards fragment full screen and passes the launching intent's extras to it as
 * arguments, sliding in from the right on open and out again on finish.
 */
package mini.moon.ads.rewarded.main

import android.os.Bundle

import androidx.fragment.app.commit

import androidx.appcompat.app.AppCompatActivity

import app.rewards.RewardFragment as AdFragment

import mini.moon.iapv4.IapResources

class MiniRewardedAdsMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(IapResources.anim.animation_slide_from_right, IapResources.anim.animation_slide_to_left)
        super.onCreate(savedInstanceState)
        // Added only on a fresh start; after recreation the fragment manager restores the
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(android.R.id.content, AdFragment().apply {
                    arguments = intent.extras
                })
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(IapResources.anim.slide_in_left, IapResources.anim.slide_out_right)
    }
}
