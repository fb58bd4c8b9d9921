package app.guide

import app.analytics.ErrorReporter
import app.content.viewmodel.ValueSupplier
import app.di.getViewModel
import app.di.owner.ViewModelOwner
import app.ui.binding.AdToolbarListBinding
import app.ui2.BaseFragment2
import mini.tools.mcpemods.McpeModsResources

class GuideFragment : BaseFragment2() {

    /**
     * Created on first access without locking, so it must only be read on the main thread;
     * ValueSupplier provides the factory parameters.
     */
    private val viewModel: GuideViewModel by run {
        val parameters = ValueSupplier(this, 2)
        val owner = { ViewModelOwner(viewModelStore, this) }
        lazy<GuideViewModel>(LazyThreadSafetyMode.NONE) { getViewModel(this, GuideViewModel::class, owner, parameters) }
    }
    /**
     * Lazy because requireActivity throws before the fragment is attached.
     */
    private val adapter by lazy { GuideAdapter(requireActivity(), 0) }

    override val layoutRes get() = McpeModsResources.layout.guide_fragment

    override fun createViewModel(): GuideViewModel {
        return viewModel
    }

    override fun setupViews() = with(binding as AdToolbarListBinding) {
        toolbar.setOnStartIconClick(::navigateUp)
        recyclerView.adapter = adapter
        adView.loadWithFullScreenSupport("native_bottom_guide", "banner_guide", true)
        ErrorReporter.logView(requireContext(), "view_guide")
        ErrorReporter.logViewWithExtra(requireContext(), "view_guide", null)
    }

    override fun observeData() {
        super.observeData()
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
