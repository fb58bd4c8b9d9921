package app.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Data-binding fragment: inflates the layout id into [binding], then runs the screen's hooks in
 * this order: views, view model into the binding, observers (loading and error first).
 *
 * Screens name the same slots differently, so each slot has every name a screen overrides; the
 * defaults chain the names, so overriding any one of them fills the slot:
 * - layout: getLayoutId() / layoutResId / layoutRes
 * - view model: getViewModel() / createViewModel() / provideViewModel() / getBaseViewModel() /
 *   getViewModel5()
 * - views: setupViews(), bindViews(), updateViews(), bindContentState()
 * - binding: bindViewModel(), bindState(), setupViewModel()
 * - observers: observeViewModel(), observeUiState(), observeData(), setupObservers(), observeState()
 */
abstract class BaseFragment2<B : ViewDataBinding, V : BaseViewModel> : Fragment(), DialogHost {

    lateinit var binding: B

    var wasStopped = false

    override fun getContext2(): Context {
        return requireContext()
    }

    open fun getLayoutId(): Int = layoutResId

    open val layoutResId: Int
        get() = layoutRes

    open val layoutRes: Int
        get() = 0

    open fun getViewModel(): BaseViewModel = createViewModel()

    open fun createViewModel(): BaseViewModel = provideViewModel()

    open fun provideViewModel(): BaseViewModel = getBaseViewModel()

    open fun getBaseViewModel(): BaseViewModel = getViewModel5()

    open fun getViewModel5(): BaseViewModel =
        throw IllegalStateException("${javaClass.simpleName} names no view model")

    /** The remove-ads anchor of screens that have one. */
    open fun getRootView(): View? = null

    /** A second view model a screen navigates with (settings, shared pack events). */
    open fun getNavigator(): Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingReady()
        setupViews()
        bindViews()
        updateViews()
        bindContentState()
        bindViewModel()
        bindState()
        setupViewModel()
        observeViewModel()
        observeUiState()
        observeData()
        setupObservers()
        observeState()
    }

    open fun onBindingReady() {}

    open fun setupViews() {}

    open fun bindViews() {}

    open fun updateViews() {}

    open fun bindContentState() {}

    open fun bindViewModel() {}

    open fun bindState() {}

    open fun setupViewModel() {}

    /** Loading shows the loading dialog (and the shimmer hooks), an error shows the error dialog. */
    open fun observeViewModel() {
        getViewModel().loadingState.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                showShimmer()
                showLoadingDialog()
            } else {
                hideShimmer()
                dismissDialog()
            }
        }
        getViewModel().errorState.observe(viewLifecycleOwner) { error ->
            showErrorDialog(error?.message)
        }
    }

    open fun observeUiState() {}

    open fun observeData() {}

    open fun setupObservers() {}

    open fun observeState() {}

    open fun showShimmer() {}

    open fun hideShimmer() {}

    /** Run when the view is destroyed, to let go of what the view held. */
    open fun clearContent() {}

    open fun release() {}

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onStart() {
        super.onStart()
        if (wasStopped) {
            wasStopped = false
        }
    }

    override fun onDestroyView() {
        clearContent()
        super.onDestroyView()
    }

    fun requireAppContext(): Context = requireContext().applicationContext

    fun appContext(): Context = requireAppContext()

    /** Error dialog with a text from resources. */
    fun showError(messageRes: Int) {
        showDialogWithResources(mini.moon.core.R.string.common_error_title, messageRes)
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    fun navigateBack() = goBack()

    fun navigateUp() = goBack()

    fun pop() = goBack()

    /** Closes the screen: finishes the host activity (which shows its back ad). */
    fun closeScreen() {
        activity?.finish()
    }

    open fun handleBack() {
        dismissDialog()
    }
}
