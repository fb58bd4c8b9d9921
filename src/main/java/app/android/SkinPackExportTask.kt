package app.android

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import mini.tools.mcpemods.McpeModsResources
import mini.tools.mcpemods.data.worker.MakeSkinPack
import java.io.File
import java.io.FileOutputStream

/**
 * Kind 0 (the only one called): writes each skin as skin_<i>.png into
 * getExternalFilesDir(Download)/<id>_pack/, then enqueues the MakeSkinPack worker with
 * "id", "tag" (the app's name) and "size" (an Integer), which builds and offers the .mcpack.
 * A null skin writes no file; the worker then leaves it out of skins.json.
 */
class SkinPackExportTask(
    private val skins: ArrayList<Bitmap?>,
    private val context: Context,
    private val id: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), id + "_pack")
        folder.mkdirs()
        skins.forEachIndexed { i, skin ->
            if (skin != null) {
                FileOutputStream(File(folder, "skin_$i.png")).use {
                    skin.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }
        val input = Data.Builder()
            .putString("id", id)
            .putString("tag", context.getString(McpeModsResources.string.app_name))
            .putInt("size", skins.size)
            .build()
        WorkManager.getInstance(context)
            .enqueue(OneTimeWorkRequest.Builder(MakeSkinPack::class.java).setInputData(input).build())
    }
}
