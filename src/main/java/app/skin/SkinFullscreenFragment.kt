/*
 * Shows one skin full-screen. The fragment gets its state object from Koin, titles the toolbar
 * with the content name, wires the toolbar and ad callbacks and loads an ad. It defers 3D setup
 * until its frame has a size. The state is created lazily through SkinViewModelProvider, which
 * asks SkinFragmentInvoker kind 0 for parameters read from the fragment arguments, so those
 * arguments must hold the content and the skin bitmap before the state is first read.
 * SkinSurfaceLayoutListener then sizes the skin view and starts the renderer.
 * SkinFragmentLayoutListener does the same square sizing without touching the renderer.
 */
package app.skin

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import analytics.ErrorReporter as Analytics
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.binding.SkinViewerBinding
import app.ui2.BaseFragment2
import app.ui2.BaseViewModel
import content.detail.ContentActionInvoker
import content.detail.ContentStateListener
import app.render.SkinRenderer
import org.koin.core.parameter.ParametersHolder
import mini.tools.mcpemods.R

class SkinFullscreenFragment : BaseFragment2<SkinViewerBinding, SkinFullscreenState>() {
    private val invoker = SkinFragmentInvoker(this, 0)

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the state is expected to be first read on a
     * single thread.
     */
    val skinViewModel: SkinFullscreenState by lazy(LazyThreadSafetyMode.NONE, SkinViewModelProvider())

    /** The 3D renderer, built with the default skin drawable (the stand-in of the renderer library). */
    val renderer by lazy { SkinRenderer(requireContext(), R.drawable.ic_empty) }

    private inner class SkinViewModelProvider : () -> SkinFullscreenState {
        override fun invoke(): SkinFullscreenState {
            // The cast holds because kind 0 of the invoker returns the result of parametersOf.
            return getViewModel(parameters = { invoker.invoke() as ParametersHolder })
        }
    }

    override val layoutResId: Int
        get() = R.layout.skin_fullscreen_fragment
    /**
     * Returning the lazy property means the first call here performs the Koin lookup.
     */
    override fun getViewModel(): SkinFullscreenState = skinViewModel

    override fun bindViews() {
        binding.toolbar.title = skinViewModel.content.name
        binding.toolbar.onStartIconClick = ContentActionInvoker(this, 1)
        binding.adView.onStateChanged = ContentStateListener(this, 1)
        binding.adView.load("native_bottom_preview", "banner_preview", true)
        val surfaceFrame = binding.frameLayout
        // Measured sizes stay zero until layout runs, so the sizing waits for a global layout
        // callback.
        surfaceFrame.viewTreeObserver.addOnGlobalLayoutListener(
            SkinSurfaceLayoutListener(
                surfaceFrame,
                this
            )
        )
        Analytics.logView(requireContext(), "view_fullscreen")
        Analytics.logEvent(requireContext(), "view_fullscreen", null)
    }
}

class SkinFragmentLayoutListener(
    private val layout: FrameLayout,
    private val fragment: SkinFullscreenFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Returning without removing the listener lets it fire again on later layout passes until
        // the frame has a nonzero size.
        if (layout.measuredWidth <= 0 || layout.measuredHeight <= 0) return
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        with(fragment.binding.skinView) {
            // Both sides take the frame's height, so a 1080 by 720 frame yields a 720 by 720 skin
            // view.
            layoutParams = layoutParams.apply {
                val size = fragment.binding.frameLayout.measuredHeight
                width = size
                height = size
            }
        }
    }
}
