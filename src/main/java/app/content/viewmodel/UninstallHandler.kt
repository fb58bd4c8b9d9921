/*
 * Holds two fragment callbacks chosen by kind. Kind 0 reports a successful uninstall on the
 * content detail screen. It uses the fragment's message view if the tracker allows it, otherwise
 * its error-message view, and falls back to a short toast. Any other kind attaches a layout
 * listener that sets up the fullscreen skin GL surface after layout.
 */
package app.content.viewmodel

import android.widget.Toast
import app.skin.SkinFragmentLayoutListener
import app.ui2.BaseFragment2
import app.ui.binding.SkinViewerBinding
import app.skin.SkinFullscreenFragment
import mini.tools.mcpemods.R

/**
 * Runs one of several callbacks, chosen by [kind], against [target].
 */
class UninstallHandler(
    val kind: Int,
    val target: BaseFragment2<*, *>?,
) : (Any?) -> Any? {
    public override fun invoke(
        p1: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val fragment: ContentDetailFragment = target as ContentDetailFragment

                val message: String =  fragment.appResources.getString(R.string.common_uninstall_successful)
                // The checks run in order, so when both are enabled the normal message wins over
                // the error style.
                if (fragment.analyticsTracker.isMessageEnabled()) {
                    fragment.showMessage(message)
                } else if (fragment.analyticsTracker.isErrorMessageEnabled()) {
                    fragment.showErrorMessage(message)
                } else {
                    Toast.makeText(fragment.context, fragment.getString(R.string.common_uninstall_successful), Toast.LENGTH_SHORT).show()
                }

                return Unit
            }

            else -> {
                val fragment = target as SkinFullscreenFragment
                val binding = fragment.binding as SkinViewerBinding
                val frame = binding.flSkinGLSurface

                // The listener is only registered here; the GL setup happens later, once layout
                // has run.
                frame.getViewTreeObserver().addOnGlobalLayoutListener(
                        SkinFragmentLayoutListener(
                                frame,
                                fragment,
                        )
                )
                return Unit
            }
        }
    }
}
