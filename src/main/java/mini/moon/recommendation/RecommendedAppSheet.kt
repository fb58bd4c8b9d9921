/*
 * Shows a bottom sheet describing one recommended app read from the fragment arguments. It fills
 * in the sheet's texts and images, and sends the user to the Play Store listing from either the
 * content area or the download button. The binding exists only between onCreateView and
 * onDestroyView. recommendedApp is set in onViewCreated and read later by the click handlers and
 * onDismiss. Showing, closing and downloading each log an analytics event with the package name.
 * On dismissal, a checked box adds the package to a JSON list of hidden apps kept in preferences.
 */
package mini.moon.recommendation

import analytics.AnalyticsLogger
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import databinding.RecommendedAppBinding
import app.remoteconfig.MiniFirebaseRemoteConfig as RemoteConfigValues
import store.AppHideStore

class RecommendedAppSheet : BottomSheetDialogFragment(), View.OnClickListener {
    private var _binding: RecommendedAppBinding? = null
    /**
     * Throws if read outside the view lifecycle, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Stays null unless the arguments carry "BUNDLE_APPLICATION". In that case openPlayStore and
     * onDismiss do nothing, and the close event logs an empty package name.
     */
    var recommendedApp: ItemRecommendedApp? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecommendedAppBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_recomendation,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this parcelable the sheet stays empty, and no click listeners or view event are
        // set up.
        arguments?.getParcelable<ItemRecommendedApp>("BUNDLE_APPLICATION")?.let { app ->
            recommendedApp = app
            binding.run {
                textAppTitle.text = app.title
                textDescription.text = app.description
                textRate.text = app.rate.toString()
                textSize.text = app.size
            }
            // The placeholder drawable is shown while the icon loads.
            Glide.with(binding.imageAvatar).run {
                applyDefaultRequestOptions(
                    RequestOptions().placeholder(R.drawable.ic_error_image)
                )
                load(app.iconUrl)
            }.into(binding.imageAvatar)

            Glide.with(binding.imageCover).run {
                applyDefaultRequestOptions(
                    RequestOptions().placeholder(R.drawable.ic_error_image)
                )
                load(app.coverUrl)
            }.into(binding.imageCover)

            (lazy { RemoteConfigValues() }.value.getLong("recommended_app_banner_height") ?: 0).toInt()
                .takeIf { it > 0 }?.let { coverHight ->
                    binding.cardCover.apply {
                        // Runs only when the remote value is positive; a missing or zero value
                        // leaves the card width as laid out. The integer division happens before
                        // scaling by density. For example, a height of 100 on a density of 2 gives
                        // 100*1024/500 = 204, then 204*2 = 408 pixels.
                        layoutParams = layoutParams.apply {
                            // Cover width follows the 1024x500 banner ratio for the configured height
                            width =
                                (coverHight * 1024 / 500 * requireContext().resources.displayMetrics.density).toInt()
                        }
                    }
                }

            binding.run {
                clContent.setOnClickListener { openPlayStore() }
                buttonDownload.setOnClickListener(this@RecommendedAppSheet)
                ivClose.setOnClickListener(this@RecommendedAppSheet)
            }


            // Logged once each time the view is created with a valid app.
            context?.also {
                val params = hashMapOf(
                    "package_name" to recommendedApp?.packageName.orEmpty()
                )
                val logger = AnalyticsLogger.getDefaultInstance(it)
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                logger.tracker.logEvent(bundle, "view_single_recommendation")
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        recommendedApp?.let { app ->
            if (binding.checkBox.isChecked) {
                // The returned list is changed in place. The contains check keeps the package from
                // appearing twice before the whole list is saved as JSON under
                // "key_application_hide".
                val localList = AppHideStore.getHiddenApps().apply {
                    if (!contains(app.packageName)) {
                        add(app.packageName)
                    }
                }
                val localItem = Gson().toJson(localList)
                val preferences = AppHideStore.preferences
                preferences.edit().apply {
                    putString("key_application_hide", localItem)
                }.apply()
            }
        }
        // The hide choice is written before the dialog finishes dismissing.
        super.onDismiss(dialog)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.buttonDownload -> {
                openPlayStore()
            }
            R.id.ivClose -> {
                // Records whether the box was checked. The dismiss that follows goes through
                // onDismiss, which saves that choice.
                context?.also {
                    val params = hashMapOf(
                        "package_name" to recommendedApp?.packageName.orEmpty(),
                        "do_not_show_again" to binding.checkBox.isChecked.toString()
                    )
                    val logger = AnalyticsLogger.getDefaultInstance(it)
                    val bundle = Bundle()
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    logger.tracker.logEvent(bundle, "click_close_single_recommendation")
                }
                dismiss()
            }
        }
    }

    /**
     * Called by the content click and the download button. It returns without logging when there
     * is no app or no context.
     */
    fun openPlayStore() {
        recommendedApp?.let { app ->
            val context = context ?: return
            val appUrl = "market://details?id=" + app.packageName
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(appUrl)
                // Limiting the intent to the Play Store package means devices without it throw
                // ActivityNotFoundException, which the catch below turns into a toast.
                setPackage("com.android.vending")
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Google Play not found", Toast.LENGTH_SHORT).show()
            }

            // The event is logged and the sheet dismissed whether or not the store opened.
            context.also {
                val params = hashMapOf(
                    "package_name" to app.packageName,
                    "do_not_show_again" to binding.checkBox.isChecked.toString()
                )
                val logger = AnalyticsLogger.getDefaultInstance(it)
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                logger.tracker.logEvent(bundle, "click_download_single_recommendation")
            }
            dismiss()
        }
    }
}
