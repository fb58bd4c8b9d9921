/*
 * Shows an exit-confirmation dialog whose optional native ad is keyed by the "arg_native_key"
 * argument. Cancel is wired to ClickListener(this, 0) and confirm to ConfirmExitClickListener. The
 * binding lives from onCreateView to onDestroyView. onStop and onStart pause and resume the ad
 * through the stopped flag, and onStart also resizes the window. On dismiss, ads are initialised
 * again with the same key unless the activity is finishing.
 */
package app.exit.dialog

import app.ui.binding2.MediumAdBinding
import android.util.TypedValue
import mini.moon.ads.AdManager
import mini.moon.ads.R
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import kotlin.math.min

class ConfirmExitDialog : DialogFragment() {
    
    @JvmField
    var binding: MediumAdBinding? = null
    /**
     * Read once on first use; requireArguments throws if the fragment has no arguments bundle, and
     * the value is null when the key is absent.
     */
    private val adTag by lazy {
        this.requireArguments().getString("arg_native_key")
    }
    /**
     * Set only in onStop, so the first onStart skips resume() and later starts resume the ad once
     * per stop.
     */
    @JvmField
    var stopped: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every binding!! below relies on this assignment and runs before onDestroyView clears it.
        binding = DataBindingUtil.inflate<MediumAdBinding>(inflater, R.layout.app_confirm_exit_dialog, container, false, null)
        binding!!.setLifecycleOwner(this.viewLifecycleOwner)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        // The ad container is destroyed while the binding is still set, before super and before
        // the binding is nulled.
        binding!!.adContainer.destroy()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        if (adTag != null) {
            binding!!.adContainer.loadAd(adTag!!, "", false)
            // Visibility is read straight after loadAd; the divider is hidden only if the
            // container is not visible at that moment.
            if (binding!!.adContainer.visibility != View.VISIBLE) {
                binding!!.divider.setVisibility(View.GONE)
            }
        } else {
            // No ad tag provided, hide the ad container
            binding!!.adContainer.setVisibility(View.GONE)
            binding!!.divider.setVisibility(View.GONE)
        }
        
        binding!!.cancelText.setOnClickListener(ClickListener(this, 0))
        binding!!.confirmText.setOnClickListener(ConfirmExitClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        if (stopped) {
            stopped = false
            binding!!.adContainer.resume()
        }
        
        val d = getDialog()
        if (d != null) {
            val w: Window? = d.getWindow()
            if (w != null) {
                w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 95% of the screen width, capped at 400
                val size: Point = Point()
                w.getWindowManager().getDefaultDisplay().getSize(size)
                // For example, a 1080 px wide screen gives 1026; at density 2.0, 400 dp is 800 px,
                // so the width becomes 800.
                val width: Int = min((size.x * 0.95f).toDouble(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400f, resources.displayMetrics).toDouble()).toInt()
                w.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                w.setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        var adTag: String? = this.adTag
        // The re-init is skipped once the activity is finishing, such as after finishAffinity from
        // the confirm button.
        if (adTag != null && requireActivity().isFinishing) {
            adTag = null
        }
        if (adTag != null) {
            AdManager.getInstance(requireContext())
                .initAds(requireContext(), adTag)
        }
        super.onDismiss(dialog)
    }
}
