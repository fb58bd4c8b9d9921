/*
 * Exercises the rating sheet and the single-app recommendation sheet, each shown on a bare
 * AppCompatActivity under a plain Application rather than the app's own. Each test shows a sheet
 * through the host's fragment manager, drains the main looper and taps views found by id. It then
 * checks either the intent the host started or the packages the hide store holds.
 */
package money

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.RecommendedAppSheet
import mini.moon.rating.RateAppSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import store.AppHideStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateAndRecommendTest {

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(mini.tools.mcpemods.R.style.Theme_Main) }

    /**
     * idle() runs only the tasks already due on the main looper and does not move the clock
     * forward, unlike the idleFor calls in the other tests.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Shows the rating sheet with an address and app name, and taps the star at 1-based [stars]:
     * for 5 that is the rating row's child at index 4. It then taps the rate button and returns
     * the sheet.
     */
    private fun rate(activity: AppCompatActivity, stars: Int): RateAppSheet {
        val sheet = RateAppSheet()
        sheet.arguments = bundleOf("email" to "feedback@apps.example", "appName" to "Mods")
        sheet.show(activity.supportFragmentManager, "rate")
        idle()
        val root = sheet.requireView()
        root.findViewById<View>(mini.moon.common.R.id.llCustomRating).let { (it as android.view.ViewGroup).getChildAt(stars - 1).performClick() }
        root.findViewById<View>(mini.moon.common.R.id.buttonRateApp)!!.performClick()
        idle()
        return sheet
    }

    /** J21: five stars ask to rate on Google Play, and "open" goes to the app's store page. */
    @Test
    fun highRatingOpensStorePage() {
        val activity = host()
        rate(activity, 5)
        // Five stars lead to an alert dialog, and its positive button starts the store intent
        // checked below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=" + activity.packageName, intent.dataString)
    }

    /** J21: two stars write feedback by e-mail to the given address. */
    @Test
    fun lowRatingSendsFeedback() {
        val activity = host()
        rate(activity, 2)
        // Two stars start an ACTION_SEND_MULTIPLE intent addressed to the sheet's email argument.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.action)
        assertEquals("feedback@apps.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    /** J8: the single-app sheet remembers "don't show again" when closed. */
    @Test
    fun singleAppSheetHidesAppWhenAsked() {
        val activity = host()
        // Gives AppHideStore its preferences before the sheet is shown; the final check reads
        // hiddenPackages() from the same store.
        AppHideStore.preferences = activity.getSharedPreferences("MINIMOONPREFERENCES", Context.MODE_PRIVATE)
        val app = ItemRecommendedApp("Maps", "", "More maps", 4.5f, "12MB", "", "com.example.maps")
        val sheet = RecommendedAppSheet().apply { arguments = bundleOf("BUNDLE_APPLICATION" to app) }
        sheet.show(activity.supportFragmentManager, "single")
        idle()
        // The box is checked before close is tapped, so the package is expected among the hidden
        // ones only after closing.
        sheet.requireView().findViewById<CheckBox>(mini.moon.recommendation.R.id.cb_show_again)!!.isChecked = true
        sheet.requireView().findViewById<View>(mini.moon.recommendation.R.id.ivClose)!!.performClick()
        idle()
        assertTrue("com.example.maps" in AppHideStore.hiddenPackages())
    }
}
