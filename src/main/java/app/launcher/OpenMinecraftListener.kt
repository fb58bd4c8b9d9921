/*
 * Handles clicks for a GameLauncherFragment. Mode 0 asks the fragment for a reward ad. Any other
 * mode logs the click with the content's id map, checks that the game package is installed and
 * launches it. Every path returns Unit.
 */
package app.launcher

import analytics.AnalyticsBuilder
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import mini.tools.mcpemods.R
import analytics.ErrorReporter

class OpenMinecraftListener(private val owner: GameLauncherFragment, private val mode: Int) : (Any?) -> Any? {
    override operator fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                owner.showRewardAd(null)
            }
            else -> {
                val view = o as View
                val f = owner
                val vec = f.requireContext()
                val dat = f.viewModel.content.toIdMap()
                val bun = Bundle()
                // Each id-map entry becomes a string extra of the analytics event.
                for (entry in dat.entries) {
                    val (key, value) = entry

                    bun.putString(key, value)
                }
                AnalyticsBuilder.buildFromContext(vec)
                    .firebaseAnalytics.logEvent(bun, "click_open_minecraft")
                val ctx = f.requireContext()
                // Package info is only fetched to test installation. NameNotFoundException shows
                // the not-installed error and returns before any launch.
                try {
                    ctx.packageManager
                        .getPackageInfo("com.mojang.minecraftpe", 1)
                } catch (e: PackageManager.NameNotFoundException) {
                    f.showError(R.string.game_not_installed)
                    return Unit
                }
                val ctxv = view.context
                // Without a view context nothing is launched, though the click has already been
                // logged.
                if (ctxv != null) {
                    try {
                        // getLaunchIntentForPackage may return null; the !! then throws into the
                        // catch below, which shows the open-game error and reports it.
                        val launchIntent = ctxv.packageManager
                            .getLaunchIntentForPackage("com.mojang.minecraftpe")
                        // FLAG_ACTIVITY_NEW_TASK
                        launchIntent!!.addFlags(268435456)
                        ctxv.startActivity(launchIntent)
                    } catch (ex: Throwable) {
                        f.showErrorDialog(f.getString(R.string.open_game_error))
                        ErrorReporter.report(ctxv, "open_minecraft_error", ex, null)
                    }
                }
            }
        }
        return Unit
    }
}
