/*
 * Shows a guide's steps on a list screen with a toolbar and an ad. The view model comes from Koin,
 * with the parcelable under "arg_content" as its parameter. setupViews wires the toolbar back
 * icon, the list adapter, the ad view and view logging. observeData then pushes each
 * contentLiveData value into the adapter. The adapter is created lazily, so requireActivity is
 * called only on first use, after the fragment is attached.
 */
package app.guide

import analytics.ErrorReporter
import android.os.Parcelable
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.ui.binding.AdToolbarListBinding
import app.ui2.BaseFragment2
import mini.tools.mcpemods.McpeModsResources

class GuideFragment : BaseFragment2<AdToolbarListBinding, GuideViewModel>() {

    /**
     * Resolved on first access with no locking; the "arg_content" argument is read at that moment,
     * so arguments must already be set.
     */
    private val viewModel: GuideViewModel by run {
        val parameters = { parametersOf(arguments?.getParcelable<Parcelable>("arg_content")) }
        lazy<GuideViewModel>(LazyThreadSafetyMode.NONE) { getViewModel(parameters = parameters) }
    }
    val adapter = lazy { GuideAdapter(requireActivity(), 0) }

    override val layoutRes get() = McpeModsResources.layout.guide_fragment

    override fun createViewModel(): GuideViewModel {
        return viewModel
    }

    override fun setupViews() = with(binding as AdToolbarListBinding) {
        toolbar.onStartIconClick = ::navigateUp
        recyclerView.adapter = adapter.value
        adView.load("native_bottom_guide", "banner_guide", true)
        ErrorReporter.logView(requireContext(), "view_guide")
        ErrorReporter.logViewWithExtra(requireContext(), "view_guide", null)
    }

    override fun observeData() {
        super.observeData()
        viewModel.contentLiveData.observe(viewLifecycleOwner) { adapter.value.submitList(it) }
    }

    /** Shows the steps again (list re-submitted from the view model). */
    fun refreshContent() {
        // toList hands over a fresh list instance on each call; when the live data holds no value,
        // null is submitted.
        adapter.value.submitList(viewModel.contentLiveData.value?.toList())
    }
}
