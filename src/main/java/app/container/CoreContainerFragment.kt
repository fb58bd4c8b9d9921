/*
 * Hosts the recommendation screen under a toolbar. setupViews places a RecommendationFragment in
 * the child container, wires the toolbar's back button, and logs a screen view plus an event. The
 * view model is resolved on the first getViewModel call through ViewModelResolver, using an
 * ActivityViewModelFactory built from this fragment's viewModelStore.
 */
package app.container

import app.binding.ToolbarBinding
import app.di.ActivityViewModelFactory
import analytics.ErrorReporter
import app.task.WeakViewRunnable
import app.ui2.BaseFragment2
import app.ui2.BaseViewModel
import kotlin.LazyThreadSafetyMode as LazyMode
import app.di.ViewModelResolver
import mini.moon.core.R
import mini.moon.recommendation.RecommendationFragment

class CoreContainerFragment : BaseFragment2<ToolbarBinding, BaseViewModel>() {

    /**
     * LazyThreadSafetyMode.NONE uses no locking, so the first read must not race with reads from
     * another thread.
     */
    val viewModelLazy =
        lazy(
            LazyMode.NONE
        ) {
            ViewModelResolver.resolve(
                this, BaseViewModel::class,
                {
                    ActivityViewModelFactory(
                        viewModelStore,
                        this
                    )
                },
                null
            )
        }

    override fun getLayoutId() = R.layout.core_container_fragment

    override fun getViewModel(): BaseViewModel {
        return viewModelLazy.value
    }

    override fun setupViews() {
        val transaction = childFragmentManager.beginTransaction()
        // replace rather than add, so running setupViews again leaves a single
        // RecommendationFragment in the container instead of stacking them.
        transaction.replace(R.id.fragmentContainerView, RecommendationFragment())
        transaction.commit()


        // binding must already be set when setupViews runs, or the !! throws.
        binding!!.toolbar.setNavigationOnClickListener { view ->
            view.isClickable = false
            navigateBack()
            // re-enable the button after a short delay to block double taps
            val restoreClickable = { view?.isClickable = true }
            view.postDelayed(
                WeakViewRunnable(view) { restoreClickable() },
                300L
            )
        }

        ErrorReporter.logScreen(
            requireContext(),
            "view_more_apps"
        )
        ErrorReporter.logEvent(
            requireContext(),
            "view_more_apps", null
        )
    }
}
