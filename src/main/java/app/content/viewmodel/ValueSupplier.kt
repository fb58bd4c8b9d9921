/*
 * Returns one of six values chosen by kind, casting owner to the component that branch expects, so
 * a mismatched owner throws ClassCastException. Kinds 1 and 3 also act: kind 1 closes the skin
 * screen, and kind 3 creates the ConfigManager singleton on first use.
 */
package app.content.viewmodel

import android.app.Application
import android.content.ComponentCallbacks
import android.os.Parcelable
import app.config.ConfigManager
import app.guide.GuideFragment
import app.guide.GuideAdapter as OptionsBuilder
import org.koin.core.parameter.parametersOf
import interstitial.MiniInterstitialAdDialogFragment
import app.reward.CoinsResult
import app.skin.SkinFullscreenFragment
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity

/**
 * Supplies a value from [owner], picked by [kind].
 */
class ValueSupplier(
    private val owner: ComponentCallbacks?,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? = when (kind) {
        0 -> OptionsBuilder((owner as ContentDetailFragment).requireActivity(), 21)
        1 -> {
            (owner as SkinFullscreenFragment).closeScreen()
            Unit
        }
        // Yields a one-parameter holder whose parameter is null when the arguments or the key are
        // absent.
        2 -> parametersOf(
            (owner as GuideFragment).arguments?.getParcelable<Parcelable>("arg_content")
        )
        3 -> {
            val ctx = owner as Application
            if (ConfigManager.instance == null) ConfigManager.instance = ConfigManager(ctx)
            ConfigManager.instance!!
        }
        // Falls back to an empty string when the arguments or the key are missing.
        4 -> (owner as MiniInterstitialAdDialogFragment).arguments?.getString("arg_config_key") ?: ""
        else -> {
            val result = (owner as MiniRewardedAdsSuccessActivity).intent
                .getParcelableExtra<CoinsResult>("arg_reward_result")!!
            result
        }
    }
}
