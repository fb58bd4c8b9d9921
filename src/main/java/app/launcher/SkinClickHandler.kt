/*
 * Handles the two skin buttons of a GameLauncherFragment. Mode 0 opens the saved skin's uri, which
 * is kept in progressText, in an external viewer. Any other mode logs a save click and starts the
 * gallery save. On API levels below 29 the save first goes through a storage permission check.
 * From 29 up it goes straight to the view model.
 */
package app.launcher

import analytics.AnalyticsBuilder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.karumi.dexter.Dexter
import mini.tools.mcpemods.R
import analytics.ErrorReporter

class SkinClickHandler(private val owner: GameLauncherFragment, private val mode: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        val view = p1 as View
        when (mode) {
            0 -> {
                val ctx = view.context
                // Skipped when the view is detached or the fragment is no longer added, since
                // startActivity needs an attached fragment.
                if (ctx != null && owner.isAdded) {
                    try {
                        // progressText holds the uri string that SkinSaveResultHandler stores
                        // after a successful save.
                        val path = Uri.parse(owner.viewModel.progressText.value)
                        val intentOpenGallery = Intent()
                        intentOpenGallery.action = Intent.ACTION_VIEW
                        // The read grant lets the viewing app open a content uri owned by this
                        // app.
                        intentOpenGallery.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intentOpenGallery.data = path
                        owner.startActivity(intentOpenGallery)
                    } catch (ex: ActivityNotFoundException) {
                        owner.showErrorDialog(owner.getString(R.string.gallery_app_not_found))
                        ErrorReporter.report(owner.requireContext(), "gallery_app_not_found", ex, null)
                    }
                }
                // This event is logged after the attempt, whether the viewer opened, failed or was
                // skipped.
                AnalyticsBuilder.buildFromContext(ctx)
                    .firebaseAnalytics.logEvent(Bundle(), "click_view_skin")
            }
            else -> {
                val bundle = Bundle()
                for ((key, value) in owner.viewModel.content.toIdMap()) {
                    bundle.putString(key, value)
                }
                AnalyticsBuilder.buildFromContext(owner.requireContext())
                    .firebaseAnalytics.logEvent(bundle, "click_save_to_gallery")
                // Below API 29 writing to shared storage needs the runtime permission
                if (Build.VERSION.SDK_INT < 29) {
                    // ContentPermissionListener receives the fragment, so the follow-up to the
                    // permission answer happens there.
                    Dexter.withContext(owner.requireContext())
                        .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                        .withListener(ContentPermissionListener(owner))
                        .check()
                } else {
                    owner.viewModel.requestSaveToGallery()
                }
            }
        }
        return Unit
    }
}
