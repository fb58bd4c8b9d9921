package packs.ui

import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsBuilder
import app.config.ConfigManager
import app.model.PackUiModel
import app.ui2.BaseBindingActivity
import app.ui2.DialogHostImpl as LoadingDialog
import mini.moon.core.presentation.ui.coin.checkout.MiniCoinCheckoutActivity
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity

/**
 * type picks the target cast and what p1 means; only type 1 reads p1.
 */
class ClickHandler(@JvmField val target: Any?, @JvmField val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val fragment = target as PacksFragment
                val modType = fragment.viewModel.mod
                // A fixed id 9003 for the premium entry, paired with the current mod.
                fragment.bindViews(
                    PackUiModel(
                        id = 9003,
                        name = "Premium",
                        mod = modType
                    )
                )
            }

            1 -> {
                val activity = target as BaseBindingActivity<*>
                // p1 must be a non-null Boolean: true shows the dialog, false dismisses it.
                if (p1 as Boolean) LoadingDialog.showLoadingDialog(activity)
                else LoadingDialog.dismissDialog(activity)
            }

            else -> {

                val activity = target as MiniCoinCheckoutActivity
                val intent = Intent(
                    activity,
                    MiniCoinMainActivity::class.java,
                )
                // The activity is started before the config is saved and the click is logged.
                activity.startActivity(intent)
                ConfigManager.getInstance(activity).saveConfig()
                // The analytics map must be mutable, since "button" is added to it before logging.
                val data = activity.viewModel().analytics.toMap().apply {
                    put("button", "balance")
                }
                val analytics = AnalyticsBuilder(activity).build()
                val bundle = Bundle()
                for ((key, value) in data) {
                    bundle.putString(key, value)
                }
                analytics.log().logEvent(bundle, "click_get_coins")
            }
        }
    }
}
