/*
 * A Dexter callback for the fragment's permission request: once all requested permissions are
 * granted, it calls the fragment's installPack.
 */
package app.launcher

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class GalleryPermissionListener(private val context: GameLauncherFragment) :
    MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // A partial grant or any denial does nothing, and the user gets no feedback.
        if (report.areAllPermissionsGranted()) {
            context.installPack()
        }
    }
}
