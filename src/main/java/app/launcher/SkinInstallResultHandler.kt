/*
 * Handles MakeSkinPack.resultEvent values. The pair's first part is the skin file's Uri and its
 * second is a numeric skin id. It opens an app chooser to view that uri as generic binary data,
 * marks the content installed, and shows a ready toast. The picked app is reported back through a
 * "selected_app" broadcast that carries skin_id. Any failure inside the try, including a part of
 * the wrong type, ends in an error toast and reportInstallError.
 */
package app.launcher

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.util.Pair
import android.widget.Toast
import androidx.core.util.component1
import androidx.core.util.component2
import mini.tools.mcpemods.R

class SkinInstallResultHandler(
    private val receiver: GameLauncherFragment,
) : (Pair<*, *>) -> Unit {
    override fun invoke(it: Pair<*, *>) {
        // The casts below sit inside the try, so wrong part types are caught there.
        val (uri, skinId) = it
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                uri as Uri,
                "application/octet-stream"
            )
            // This local shadows the fragment property, so the fragment is reached as
            // this.receiver from here on.
            val receiver = Intent("selected_app")
            receiver.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            receiver.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Any Number works; a Long id outside the Int range wraps when converted with toInt.
            receiver.putExtra("skin_id", (skinId as Number).toInt())
            // Request code 0 with FLAG_UPDATE_CURRENT means each new skin replaces the skin_id of
            // the previous PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(
                this.receiver.requireContext(),
                0,
                receiver,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            Intent.createChooser(
                intent,
                this.receiver.getString(R.string.choose_minecraft),
                pendingIntent.intentSender
            )
            val chooser = Intent.createChooser(
                intent,
                this.receiver.getString(R.string.choose_minecraft),
                pendingIntent.intentSender
            )

            this.receiver.startActivity(chooser)
            Toast.makeText(this.receiver.requireContext(), R.string.skin_is_ready, Toast.LENGTH_SHORT)
                .show()

            // The content is marked installed once the chooser has started, before the chosen app
            // has done anything.
            this.receiver.viewModel.updateContentInstalled()
        } catch (e: Throwable) {
            Toast.makeText(this.receiver.requireContext(), R.string.error_install_pack, Toast.LENGTH_SHORT)
                .show()
            this.receiver.viewModel.reportInstallError(e)
        }
    }
}
