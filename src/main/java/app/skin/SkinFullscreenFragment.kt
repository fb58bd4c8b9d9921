package app.skin

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.analytics.Analytics
import app.di.ActivityViewModelFactory
import app.di.ViewModelResolver
import app.ui.binding.SkinViewerBinding
import app.ui2.BaseFragment2
import app.ui2.BaseViewModel
import content.detail.ContentActionInvoker
import content.detail.ContentStateListener
import content.list.DelegatingInvoker
import mini.tools.mcpemods.R

class SkinFullscreenFragment : BaseFragment2<SkinViewerBinding>() {
    /**
     * Kind 0 builds the view model from the "arg_content" and "arg_skin_bitmap" arguments.
     */
    private val invoker = SkinFragmentInvoker(this, 0)
    private val viewModelStoreProvider = ViewModelStoreProvider()

    /**
     * Created on first access without locking, so it must not first be read from two threads at
     * once.
     */
    val skinViewModel: SkinFullscreenState by lazy(LazyThreadSafetyMode.NONE, SkinViewModelProvider())

    val renderer by lazy(DelegatingInvoker(this, 1))

    /**
     * Supplies a factory built from this fragment's viewModelStore, so the view model is kept in
     * that store.
     */
    private inner class ViewModelStoreProvider : () -> ActivityViewModelFactory {
        override fun invoke(): ActivityViewModelFactory =
            ActivityViewModelFactory(viewModelStore, this@SkinFullscreenFragment)

    }

    private inner class SkinViewModelProvider : () -> SkinFullscreenState {
        override fun invoke(): SkinFullscreenState {
            return ViewModelResolver.getViewModel(
                this@SkinFullscreenFragment,
                SkinFullscreenState::class,
                viewModelStoreProvider,
                invoker
            )
        }
    }

    /**
     * Only sizes the GL surface to a square of the frame's height, without the renderer setup
     * SkinSurfaceLayoutListener adds.
     */
    class SkinFragmentLayoutListener(
        private val layout: FrameLayout,
        private val fragment: SkinFullscreenFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (layout.measuredWidth <= 0 || layout.measuredHeight <= 0) return
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            with(fragment.binding.skinGLSurfaceView) {
                layoutParams = layoutParams.apply {
                    val size = fragment.binding.flSkinGLSurface.measuredHeight
                    width = size
                    height = size
                }
            }
        }
    }

    override val layoutResId: Int
        get() = R.layout.skin_fullscreen_fragment
    /**
     * Reading this creates the skin view model if it does not exist yet.
     */
    override val viewModel: BaseViewModel
        get() = skinViewModel

    override fun bindViews() {
        // Reading content here creates the view model on first use, so the fragment arguments must
        // already be set.
        binding.toolbar.setTitle(skinViewModel.content.name)
        binding.toolbar.setOnStartIconClick(ContentActionInvoker(this, 1))
        binding.adView.setOnStateChanged(ContentStateListener(this, 1))
        binding.adView.loadAd("native_bottom_preview", "banner_preview", true)
        val surfaceFrame = binding.flSkinGLSurface
        // GL setup waits for the frame's first measured layout, because the surface size comes
        // from its measured height.
        surfaceFrame.viewTreeObserver.addOnGlobalLayoutListener(
            SkinSurfaceLayoutListener(
                surfaceFrame,
                this
            )
        )
        // A view and an event are both logged under the same name.
        Analytics.logView(requireContext(), "view_fullscreen")
        Analytics.logEvent(requireContext(), "view_fullscreen", null)
    }
}
