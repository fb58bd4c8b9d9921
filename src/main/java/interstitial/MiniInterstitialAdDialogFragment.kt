/*
 * Shows an interstitial ad inside a full-screen dialog and tells the caller when the dialog
 * closes, using a fragment result. The companion show adds the dialog under its class-name tag and
 * registers a listener that runs onComplete once onDismiss posts
 * "show_interstitial_ad_request_key". On first creation with a non-empty config key, the dialog
 * asks AdManager to show an ad, after a delay when a preloaded ad is already cached. When that ad
 * flow ends, the dialog either places an InterstitialAdFragment in its container or dismisses
 * itself. On dismiss with that fragment present, it resets the interstitial manager's timestamp,
 * retry count and loading flag, and logs a close event.
 */
package interstitial

import analytics.AnalyticsBuilder as AnalyticsProvider
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config.ConfigManager
import app.ui.binding2.FragmentContainerBinding as MiniInterstitialAdDialogFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mini.moon.ads.AdManager
import mini.moon.ads.R
import nativead.InterstitialAdFragment

class MiniInterstitialAdDialogFragment : DialogFragment() {
    /**
     * Falls back to an empty string when the argument is absent, and onViewCreated then skips ad
     * loading and goes straight to showNativeOrDismiss.
     */
    private val configKey: String by lazy { requireArguments().getString("arg_config_key", "") }

    private val preload: Boolean by lazy { requireArguments().getBoolean("arg_is_preload", false) }

    /**
     * Non-null only between onCreateView and onDestroyView, so it must not be touched outside that
     * window.
     */
    private var binding: MiniInterstitialAdDialogFragmentBinding? = null

    override fun getTheme(): Int {
        return R.style.Theme_MiniFullScreenDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reuses the existing singleton when there is one, otherwise builds it from the context;
        // the same pattern recurs below.
        val adManager = AdManager.instance ?: AdManager.getInstance(context)
        adManager.initAds(context, "native_full_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.mini_interstitial_ad_dialog_fragment, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The state reset and close event happen only when the container holds an
     * InterstitialAdFragment, but the result is posted in every case, so the caller's onComplete
     * still runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (childFragmentManager
            .findFragmentById(R.id.fragmentContainerView) as? InterstitialAdFragment)?.let { fragment ->
            val context = fragment.requireContext()
            val manager = AdManager.instance ?: AdManager.getInstance(context)
            val im = manager.interstitialManager
            im.config.timestamp = System.currentTimeMillis()
            im.config.retryCount = 1
            im.loading = false

            val eventContext = fragment.requireContext()
            // Logs "button" when the fragment reports it was closed by its button, and "back" in
            // any other case.
            val params = hashMapOf("type" to if (fragment.closedByButton) "button" else "back")
            val logger = AnalyticsProvider.buildFromContext(eventContext)
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            logger.tracker.logEvent(bundle, "fna_close")
        }
        setFragmentResult("show_interstitial_ad_request_key", bundleOf())
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null savedInstanceState means the dialog is being recreated, so the ad flow is not
        // started again and only the native-or-dismiss step runs.
        if (savedInstanceState == null && configKey.isNotEmpty()) {
            // Locks the dialog while the ad flow runs; ensureContentFragment later sets this from
            // config.
            isCancelable = false

            val context = requireContext()
            val adConfigLoader = ConfigManager.instance ?: ConfigManager.getInstance(context)

            // The interval is in seconds and defaults to 1 when config or settings are missing, so
            // intervalSeconds 3 gives 3000 ms. A configured 0 gives 0, which skips the delayed
            // branch.
            val delayMillis = 1000L * (adConfigLoader.loadConfig()?.settings?.intervalSeconds ?: 1)
            if (preload && delayMillis > 0) {
                val adManager = AdManager.instance ?: AdManager.getInstance(requireContext())
                // an already loaded ad is shown after the configured delay
                if (adManager.interstitialManager.cache.containsKey(configKey)) {
                    lifecycleScope.launch {
                        delay(delayMillis)
                        loadAd()
                    }
                    // Returning here keeps loadAd from also running immediately below.
                    return
                }
            }
            loadAd()
        } else {
            showNativeOrDismiss()
        }
    }

    private fun showNativeOrDismiss() {
        val context = requireContext()
        val adConfigLoader = ConfigManager.instance ?: ConfigManager.getInstance(context)

        // When the "native_full_screen" unit is off, the dialog closes as soon as the interstitial
        // flow ends.
        if (adConfigLoader.isUnitEnabled("native_full_screen")) {
            ensureContentFragment().showAd()
        } else {
            dismiss()
        }
    }

    /**
     * Holds the polling coroutine started in loadAd; onAdFullyShown cancels it if it is still
     * waiting.
     */
    private var job: Job? = null

    private fun loadAd() {
        val onAdFullyShown = Runnable {
            job?.takeIf { it.isActive }?.cancel()

            showNativeOrDismiss()
        }
        if (preload) {
            val context = requireContext()
            val adManager = AdManager.instance ?: AdManager.getInstance(context)
            adManager.loadAndShow(requireActivity(), configKey, true, onAdFullyShown)
        } else {
            val context = requireContext()
            val adConfigLoader = ConfigManager.instance ?: ConfigManager.getInstance(context)
            // Only the non-preload path clears the config loader's timestamp and retry count
            // before asking the interstitial manager to show the ad.
            adConfigLoader.timestamp = 0L
            adConfigLoader.retryCount = 0

            val context1 = requireContext()
            val adManager1 = AdManager.instance ?: AdManager.getInstance(context1)
            adManager1.interstitialManager.showAd(
                activity = requireActivity(),
                configKey = configKey,
                isPreload = false,
                isShowBackup = true,
                doWhenDone = onAdFullyShown
            )
        }

        val context = requireContext()
        val adManager2 = AdManager.instance ?: AdManager.getInstance(context)
        // Polls every 300 ms off the main thread until interstitialManager.loading becomes true,
        // then adds the content fragment on Main. It is bound to viewLifecycleOwner, so it stops
        // when the view is destroyed.
        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            //wait for loading
            while (adManager2.interstitialManager.loading == false) {
                delay(300L)
            }
            withContext(Dispatchers.Main) {
                ensureContentFragment()
            }
        }
    }

    private fun ensureContentFragment(): InterstitialAdFragment {
        val context = requireContext()
        val adConfigLoader = ConfigManager.instance ?: ConfigManager.getInstance(context)

        // Defaults to cancelable when config or settings are missing.
        isCancelable = adConfigLoader.loadConfig()?.settings?.isCancelable ?: true

        val current = childFragmentManager
            .findFragmentById(R.id.fragmentContainerView) as? InterstitialAdFragment
        // A fragment that is already visible is returned without a new transaction; otherwise the
        // existing or a new fragment is put into the container.
        if (current != null && current.isVisible && current.userVisibleHint) {
            return current
        }
        val fragment = current ?: InterstitialAdFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerView, fragment)
            .commitAllowingStateLoss()
        return fragment
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            configKey: String,
            preload: Boolean,
            onComplete: Runnable
        ) {
            // Only one dialog per fragment manager is allowed. A second call while one exists
            // returns before registering a listener, so that call's onComplete never runs.
            if (fragmentManager.findFragmentByTag(MiniInterstitialAdDialogFragment::class.java.name) != null) {
                return
            }
            MiniInterstitialAdDialogFragment()
                .apply {
                    arguments = bundleOf(
                        "arg_config_key" to configKey,
                        "arg_is_preload" to preload,
                    )
                }.show(
                    /* manager = */ fragmentManager,
                    /* tag = */ MiniInterstitialAdDialogFragment::class.java.name
                )

            // The old result and listener are cleared first so a result left over from an earlier
            // dismissal cannot fire the new onComplete at once. Delivery follows lifecycleOwner
            // and happens only while it is at least started.
            fragmentManager.run {
                clearFragmentResult("show_interstitial_ad_request_key")
                clearFragmentResultListener("show_interstitial_ad_request_key")
                setFragmentResultListener(
                    "show_interstitial_ad_request_key",
                    lifecycleOwner,
                    FragmentResultListener { _, _ -> onComplete.run() }
                )
            }
        }
    }
}
