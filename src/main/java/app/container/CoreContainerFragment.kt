package app.container

import androidx.fragment.app.a_2
import app.binding.ToolbarBinding
import app.factory.ActivityViewModelFactory
import app.lazyinit.LazyFactory
import app.reporting.ErrorReporter
import app.task.WeakViewRunnable
import app.ui2.BaseFragment2
import app.ui2.BaseViewModel
import app.unsigned.LazyMode
import app.viewmodel.ViewModelResolver
import mini.moon.core.R
import mini.moon.recommendation.RecommendationFragment

class CoreContainerFragment : BaseFragment2<ToolbarBinding, BaseViewModel>() {

    /**
     * The view model is resolved on the first getViewModel call, and that same instance is
     * returned afterwards.
     */
    val viewModelLazy =
        LazyFactory.create(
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
        val transaction = a_2(childFragmentManager)
        transaction.d(RecommendationFragment(), R.id.fragmentContainerView)
        transaction.g(true, true)


        // binding must be set by this point, because the !! throws if it is null.
        binding!!.toolbar.setNavigationOnClickListener { view ->
            view.isClickable = false
            navigateBack()
            // re-enable the button after a short delay to block double taps
            val restoreClickable = { view?.isClickable = true }
            // The delay is 300 ms, and the click handler is disabled until the runnable fires.
            view.postDelayed(
                WeakViewRunnable(view) { restoreClickable() },
                300L
            )
        }

        // Both the screen and the event are logged under the same name each time the views are set
        // up.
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
