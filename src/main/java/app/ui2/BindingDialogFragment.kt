/*
 * Data-binding base for dialog fragments. onCreateView inflates the layout from getLayoutId into
 * binding. onViewCreated runs onBindingReady and then observes the view model's loading and error
 * state for the lifetime of the view, and onDestroyView releases the binding. onStart sizes the
 * dialog window to a share of the screen width, capped by a 400dp limit, and centres it on a
 * transparent background.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.content.AppLambda
import app.home.listeners.DialogErrorLambda
import app.utils.dpToPx

/**
 * Base dialog fragment with data binding support.
 * @param B The binding type for this dialog
 * @param V The ViewModel type for this dialog
 */
abstract class BindingDialogFragment<B : ViewDataBinding, V : BaseViewModel> : DialogFragment(), DialogHost {

    /**
     * Non-null only between onCreateView and onDestroyView; reading it with !! outside that span
     * throws.
     */
    var binding: B? = null

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): V

    open fun onBindingReady() {}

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

    override fun getContext2(): Context {
        return requireContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and without attaching, so the dialog window decides the size
        // rather than a container. The supplied inflater is not used.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false, null)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after the view is destroyed, so the fragment holds no reference to the old
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass setup runs before the observers attach.
        onBindingReady()
        getViewModel().loadingState.observe(
            viewLifecycleOwner,
            Observer(
                AppLambda(this, 5)::invoke
            )
        )
        getViewModel().errorState.observe(
            viewLifecycleOwner,
            Observer(
                DialogErrorLambda(this, 2)
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Does nothing when no dialog or window exists yet.
        dialog?.window?.apply {
            // Made transparent so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val screenWidth = Point().also {
                windowManager.defaultDisplay.getSize(it)
            }.x
            // Width is screenWidth times getDialogWidthRatio, capped by dpToPx(400f) and truncated
            // by toInt. If the cap is 800px, a 1080px screen gives min(864, 800) = 800, and a
            // 720px screen gives 576.
            setLayout(
                kotlin.math.min(screenWidth * getDialogWidthRatio(), requireContext().dpToPx(400f)).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * Override to control dialog width
     */
    open fun getDialogWidthRatio(): Float = 0.8f
}
