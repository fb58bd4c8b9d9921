/*
 * Inflates the progress-message layout shown while an interstitial ad loads, and holds its binding
 * only while the fragment's view exists.
 */
package mini.moon.ads.interstitial

import V.BindingBase

import app.ui.binding2.ProgressMessageBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import mini.moon.ads.AdResourceIds

class MiniInterstitialAdLoadingFragment : Fragment() {
    @JvmField
    var binding: ProgressMessageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        // The cast assumes the inflated layout yields a ProgressMessageBinding.
        val binding = BindingBase.inflateInternal(inflater, AdResourceIds.layout.mini_interstitial_ad_loading_fragment, container, false, null) as ProgressMessageBinding
        this.binding = binding
        // The binding is tied to the view's lifecycle, not the fragment's, so data-bound observers
        // stop when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and keeping the binding would hold
        // the destroyed view tree.
        binding = null
    }
}
