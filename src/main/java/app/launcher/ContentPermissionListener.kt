/*
 * A Dexter callback for the fragment's permission request: once all requested permissions are
 * granted, it starts the gallery save through the fragment's view model.
 */
package app.launcher

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class ContentPermissionListener(private val context: GameLauncherFragment) :
    MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        // Skips any rationale UI and lets the system permission dialog go ahead.
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            context.viewModel.requestSaveToGallery()
        }
    }
}
