/*
 * A bottom-sheet dialog asks for a star rating, then sends high ratings to an app-store prompt and
 * low ones to e-mail feedback. onCreateView builds the binding that onViewCreated and onClick
 * later dereference with !!, so they depend on it being set first. onViewCreated wires the rating
 * listener, both buttons and the title, and logs a view event. onClick logs the chosen rating and
 * branches at 4 stars. The "title", "appName" and "email" arguments are optional and are treated
 * as empty when absent.
 */
package mini.moon.rating

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsBuilder as ThreadFrameAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import databinding.BottomSheetFragmentRateAppBinding
import mini.moon.common.R
import mini.moon.common.rate.ApplicationRatingBar

class RateAppSheet : BottomSheetDialogFragment(), View.OnClickListener {
    private var binding: BottomSheetFragmentRateAppBinding? = null

    /**
     * Committing with state loss allowed means showing after the host has saved its state does not
     * throw; an IllegalStateException from the transaction is silently ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Each required view is looked up explicitly, and a missing one fails fast with its
        // resource name.
        val view = inflater.inflate(R.layout.bottom_sheet_fragment_rate_app, parent, false)

        val buttonRateApp: TextView = view.findViewById(R.id.buttonRateApp)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.buttonRateApp)}")

        val ratingBar: ApplicationRatingBar = view.findViewById(R.id.ratingBar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ratingBar)}")

        val textAppName: MaterialTextView = view.findViewById(R.id.textAppName)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.textAppName)}")

        // The root is cast to LinearLayout, so any other root type in the layout throws
        // ClassCastException.
        binding = BottomSheetFragmentRateAppBinding(
            view as LinearLayout,
            buttonRateApp,
            ratingBar,
            textAppName
        )

        return view
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Picking a star enables the rate button; ratings of 4 and up label it as a rate action,
        // and lower ratings label it as send feedback.
        binding!!.ratingBar.onRateListener = { rating ->
            binding!!.buttonRateApp.isEnabled = true

            if (rating >= 4) {
                binding!!.buttonRateApp.text = getString(R.string.common_action_rate_app_short)
            } else {
                binding!!.buttonRateApp.text = getString(R.string.common_send_feedback)
            }
        }

        binding!!.buttonRateApp.setOnClickListener(this)
        // The no-thanks button may be absent from the layout; the null-aware call then skips it.
        view.findViewById<View>(R.id.buttonNoThanks)?.setOnClickListener(this)

        // A non-empty title wins. Otherwise a non-empty appName is formatted into the title
        // string, and with neither, the layout's own text stays.
        var title: String? = arguments?.getString("title")
        if (title == null) title = ""
        if (title.isNotEmpty()) {
            binding!!.textAppName.text = title
        } else {

            val appName = arguments?.getString("appName") ?: ""
            if (appName.isNotEmpty()) {
                binding!!.textAppName.text = getString(R.string.rate_app_title_app_name, appName)
            }
        }


        // This is logged with an empty bundle, and only while the fragment has a context.
        context?.let {
            ThreadFrameAdapter.buildFromContext(it).tracker()
                .logEvent(Bundle(), "view_rate_app")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonNoThanks -> {
                dialog?.dismiss()
            }

            R.id.buttonRateApp -> {
                val rating = binding!!.ratingBar.rating
                // The float rating is truncated, so 4.0 is logged and passed on as "4".
                val ratingString = rating.toInt().toString()
                context?.let {
                    val event = hashMapOf("rating" to ratingString)
                    val eventBundle = Bundle()
                    for ((key, value) in event) {
                        eventBundle.putString(key, value)
                    }
                    ThreadFrameAdapter.buildFromContext(it).tracker()
                        .logEvent(eventBundle, "click_rate_app")
                }

                // At 4 or 5 stars a non-cancelable dialog opens with the fragment and rating
                // string given to its button listeners; the sheet is not dismissed on this path.
                if (rating >= 4) {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.common_rate_title)
                        .setMessage(R.string.common_rate_message)
                        .setCancelable(false)
                        .setPositiveButton(
                            R.string.common_open_google_play,
                            RateOpenPlayListener(this, ratingString)
                        )
                        .setNegativeButton(
                            R.string.common_not_now,
                            RateNotNowListener(this, ratingString)
                        )
                        .show()
                } else {
                    // Below 4 stars, feedback goes by e-mail only when an address was passed;
                    // otherwise a thank-you toast is shown.
                    val email = arguments?.getString("email") ?: ""
                    if (email.isNotEmpty()) {
                        // With appName "Notes" the subject becomes "[Feedback] Notes"; a missing
                        // or blank name falls back to "Feedback" below.
                        val subject = arguments?.getString("appName")
                            ?.takeIf { !it.isBlank() }
                            ?.let { "[Feedback] $it" }
                        context?.let { ctx ->
                            // The selector limits the chooser to e-mail apps
                            val selector = Intent(Intent.ACTION_SENDTO)
                            selector.data = Uri.parse("mailto:")
                            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                            intent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                subject?.takeIf { !it.isBlank() } ?: "Feedback"
                            )
                            intent.selector = selector
                            // Any failure to launch, such as no matching app, shows a toast
                            // instead of crashing.
                            try {
                                ctx.startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(ctx, "Oops, Something went wrong", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.thanks_for_rating), Toast.LENGTH_SHORT)
                            .show()
                    }
                    // Both low-rating paths close the sheet afterwards.
                    dialog?.dismiss()
                }
            }
        }
    }
}
