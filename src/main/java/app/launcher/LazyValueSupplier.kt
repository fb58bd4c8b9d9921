/*
 * Builds lazily requested values, choosing by mode which target type to cast to and what to
 * return. Mode 2 returns Unit after a side effect, and every mode above 4 falls through to the
 * LanguageAdapter branch.
 */
package app.launcher

import android.view.View
import app.guide.GuideAdapter
import app.language3.LanguageAdapter
import app.language3.LanguageFragment
import com.startapp.sdk.internal.kb
import org.koin.core.parameter.parametersOf
import packs.ui.PacksFragment

class LazyValueSupplier(private val target: Any?, private val mode: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val activity = (target as GameLauncherFragment).requireActivity()
                GuideAdapter(activity, 21)
            }
            1 -> {
                // The mod key is null when the fragment has no arguments or the key is absent, and
                // it is passed on as null.
                parametersOf((target as PacksFragment).arguments?.getString("arg_mod_key"))
            }
            2 -> {
                (target as View?)?.isClickable = true
                Unit
            }
            3 -> {
                val caller = target as androidx.activity.h_2
                androidx.activity.h_2.i(caller)
            }
            4 -> {
                com.startapp.sdk.eventtracer.a_2.a(target as kb)
            }
            else -> {
                target as LanguageFragment
                LanguageAdapter(target.SelectLanguageFunction())
            }
        }
    }
}
