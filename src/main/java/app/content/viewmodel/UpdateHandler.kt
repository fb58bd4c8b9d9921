/*
 * Holds four UI callbacks chosen by kind. They report a successful download, submit a list to the
 * guide adapter, start ad fetching on the splash screen and show a coin balance. The download
 * message uses the same fallback chain as the uninstall message: message view, error-message view,
 * then toast.
 */
package app.content.viewmodel

import android.widget.Toast
import app.coin.binding.MiniCoinMainBinding
import app.guide.GuideFragment
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity
import mini.tools.mcpemods.R
import mini.tools.mcpemods.presentation.ui.splash.SplashActivity

/**
 * Runs one of several callbacks, chosen by [kind], against [target].
 */
class UpdateHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    public override fun invoke(
        p1: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val fragment = target as ContentDetailFragment
                val message = fragment.appResources.getString(R.string.common_download_successful)
                // The normal message takes priority; the toast shows only when neither display is
                // enabled.
                if (fragment.analyticsTracker.isMessageEnabled()) {
                    fragment.showMessage(message)
                } else if (fragment.analyticsTracker.isErrorMessageEnabled()) {
                    fragment.showErrorMessage(message)
                } else {
                    Toast.makeText(fragment.context, fragment.getString(R.string.common_download_successful), Toast.LENGTH_SHORT).show()
                }
                return Unit
            }

            1 -> {
                val o = p1 as kotlin.collections.List<*>
                val adapter = (target as GuideFragment)
                        .adapter
                        .value
                // submit receives the list as is, with its element type unchecked.
                adapter.submit(o)
                return Unit
            }

            2 -> {
                (target as SplashActivity)
                        .fetchAndShowAds()
                return Unit
            }

            else -> {
                // The balance may be null, and the nullable Int goes straight to setBalance.
                p1 as Int?
                ((target as MiniCoinMainActivity)
                        .binding as MiniCoinMainBinding)
                        .balanceView
                        .setBalance(p1)
                return Unit
            }
        }
    }
}
