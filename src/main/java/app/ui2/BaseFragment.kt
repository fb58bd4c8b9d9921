/*
 * Base for fragments backed by a BaseViewModel that host dialogs through DialogHost. After the
 * view is created, it runs onBindingReady and then binds loading and error observers to the view
 * lifecycle, so they detach when the view is destroyed. A lazily built list of ad containers is
 * reloaded when the fragment comes back from a stop, and destroyed along with the view.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ads.view.AdContainerView
import app.home.listeners.DeferredActionThunk
import app.language.LanguageActionHandler
import app.launcher.SkinSaveResultHandler

abstract class BaseFragment<V : BaseViewModel> : Fragment(), DialogHost {

    /**
     * Built on first access by DeferredActionThunk and read as a nullable list of AdContainerView.
     * onDestroyView always forces it to be built.
     */
    val disposables = lazy(DeferredActionThunk(this, 4))

    /**
     * Set in onStop and cleared in onStart, so only a start that follows a stop reloads the ads,
     * not the first start.
     */
    var wasStopped = false

    override fun getContext2(): Context {
        return requireContext()
    }

    override fun showDialogWithResources(
        resTitle: Int,
        resMessage: Int,
        resPositiveText: Int,
        positiveAction: (() -> Unit)?,
        resNegativeText: Int?,
        negativeAction: (() -> Unit)?,
        cancelable: Boolean
    ) {
        super<DialogHost>.showDialogWithResources(resTitle, resMessage, resPositiveText, positiveAction, resNegativeText, negativeAction, cancelable)
    }

    override fun showAlertDialog(
        title: String?,
        message: String?,
        positiveText: String?,
        positiveAction: (() -> Unit)?,
        negativeText: String?,
        negativeAction: (() -> Unit)?,
        neutralText: String?,
        neutralAction: (() -> Unit)?,
        cancelable: Boolean
    ) {
        super<DialogHost>.showAlertDialog(title, message,
            positiveText, positiveAction, negativeText, negativeAction, neutralText,
            neutralAction, cancelable)
    }

    /**
     * Called when the fragment's view is created, for optional extra setup.
     */
    open fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass setup runs before the observers are attached.
        onBindingReady()
        observeViewModel()
    }

    open fun observeViewModel() {
        getViewModel().loadingState.observe(
            viewLifecycleOwner,
            Observer(
                LanguageActionHandler(this, 3)::invoke
            )
        )
        getViewModel().errorState.observe(
            viewLifecycleOwner,
            Observer(
                SkinSaveResultHandler(this, 1)::invoke
            )
        )
    }

    abstract fun getViewModel(): V

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onStart() {
        super.onStart()
        if (wasStopped) {
            wasStopped = false
            (disposables.value as List<AdContainerView>?)?.forEach { it.reloadIfNeeded() }
        }
    }

    /**
     * Fragment has no onRestart callback, so this runs only when called explicitly; it shows
     * DialogHost's loading dialog.
     */
    open fun onRestart() {
        super<DialogHost>.showLoadingDialog()
    }

    /**
     * Ads are destroyed before super.onDestroyView, while the view still exists.
     */
    override fun onDestroyView() {
        (disposables.value as List<AdContainerView>?)?.forEach { it.destroy() }
        super.onDestroyView()
    }

    fun goBack() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    open fun handleBack() {
        super<DialogHost>.dismissDialog()
    }
}
