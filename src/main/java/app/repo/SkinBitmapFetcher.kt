/*
 * Downloads a skin image over HTTP and emits one processed bitmap from a cold flow. fetch decodes
 * the stream, passes bitmaps that SkinConverter reports as half sized through expandLimbs, then
 * hands the result to buildSkin. buildSkin compares six pairs of regions. If any pair differs, it
 * returns mirrorLimbs of the bitmap as it is; otherwise it first redraws some regions flipped onto
 * a copy and returns mirrorLimbs of that copy.
 */
package app.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import skin.convert.SkinConverter

class SkinBitmapFetcher(private val url: String) {
    fun fetch(): Flow<Bitmap> = flow {
        // Nothing runs until the flow is collected, and the request repeats on every collection.
        // Since no flowOn is applied, it runs on the collector's dispatcher.
        val connection = URL(url).openConnection() as HttpURLConnection
        var bitmap: Bitmap = try {
            connection.connect()
            // decodeStream yields null for data it cannot decode. The connection is closed in
            // finally first, then the elvis turns the null into an exception that ends the flow.
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        } ?: throw Exception("Failed to load skin")
        if (SkinConverter.isHalfSized(bitmap)) {
            bitmap = SkinConverter.expandLimbs(bitmap)
        }
        emit(buildSkin(bitmap))
    }

    // When the left limbs are exact copies of the right ones, they are redrawn mirrored.
    private fun buildSkin(bitmap: Bitmap): Bitmap {
        // Widths of 128 and above use coordinates exactly twice those of the other branch, e.g.
        // (40, 104, 8, 24) against (20, 52, 4, 12). This branch reads up to x 64 and y 128, and
        // createBitmap throws for a smaller source.
        if (bitmap.width >= 128) {
            val compareList1 = mutableListOf(
                Bitmap.createBitmap(bitmap, 40, 104, 8, 24) to Bitmap.createBitmap(bitmap, 8, 40, 8, 24),
                Bitmap.createBitmap(bitmap, 48, 104, 8, 24) to Bitmap.createBitmap(bitmap, 16, 40, 8, 24),
                Bitmap.createBitmap(bitmap, 32, 104, 8, 24) to Bitmap.createBitmap(bitmap, 0, 40, 8, 24),
                Bitmap.createBitmap(bitmap, 56, 104, 8, 24) to Bitmap.createBitmap(bitmap, 24, 40, 8, 24),
                Bitmap.createBitmap(bitmap, 48, 96, 8, 8) to Bitmap.createBitmap(bitmap, 16, 32, 8, 8),
                Bitmap.createBitmap(bitmap, 40, 96, 8, 8) to Bitmap.createBitmap(bitmap, 8, 32, 8, 8),
            )
            // sameAs compares size, config and pixels. One differing pair is enough to recycle all
            // twelve crops and return mirrorLimbs on the unmodified source.
            for ((first, second) in compareList1) {
                if (!first.sameAs(second)) {
                    for ((f,s) in compareList1) {
                        f.recycle()
                        s.recycle()
                    }
                    return SkinConverter.mirrorLimbs(bitmap)
                }
            }
            // preScale(-1, 1) makes each crop below come out flipped left to right at its original
            // size.
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
            val canvas = Canvas(newBitmap)
            // The source is copied whole first, so every area not redrawn below keeps its pixels.
            canvas.drawBitmap(bitmap,Matrix(), null)
            val compareList2 = listOf(
                Bitmap.createBitmap(bitmap, 40, 96, 8, 8, matrix, false) to Bitmap.createBitmap(bitmap, 48, 96, 8, 8, matrix, false),
                Bitmap.createBitmap(bitmap, 48, 104, 8, 24, matrix, false) to Bitmap.createBitmap(bitmap, 32, 104, 8, 24, matrix, false),
                Bitmap.createBitmap(bitmap, 40, 104, 8, 24, matrix, false) to Bitmap.createBitmap(bitmap, 56, 104, 8, 24, matrix, false)
            )
            // Crops come from the source, not the canvas, and the targets do not overlap, so draw
            // order does not matter. The columns at x 40 and 56 are flipped in place, while those
            // at x 32 and 48 swap, e.g. the crop from (48, 104) lands at (32, 104).
            canvas.drawBitmap(compareList2[2].first, 40f, 104f, null)
            canvas.drawBitmap(compareList2[0].first, 40f, 96f, null)
            canvas.drawBitmap(compareList2[0].second, 48f, 96f, null)
            canvas.drawBitmap(compareList2[1].first, 32f, 104f, null)
            canvas.drawBitmap(compareList2[1].second, 48f, 104f, null)
            canvas.drawBitmap(compareList2[2].second, 56f, 104f, null)

            for ((f,s) in compareList1) {
                f.recycle()
                s.recycle()
            }

            return SkinConverter.mirrorLimbs(newBitmap)
        } else {
            // The same comparison and redraw at half the coordinates, needing a source at least 32
            // wide and 64 high.
            val compareList1 = mutableListOf(
                Bitmap.createBitmap(bitmap, 20, 52, 4, 12) to Bitmap.createBitmap(bitmap, 4, 20, 4, 12),
                Bitmap.createBitmap(bitmap, 24, 52, 4, 12) to Bitmap.createBitmap(bitmap, 8, 20, 4, 12),
                Bitmap.createBitmap(bitmap, 16, 52, 4, 12) to Bitmap.createBitmap(bitmap, 0, 20, 4, 12),
                Bitmap.createBitmap(bitmap, 28, 52, 4, 12) to Bitmap.createBitmap(bitmap, 12, 20, 4, 12),
                Bitmap.createBitmap(bitmap, 24, 48, 4, 4) to Bitmap.createBitmap(bitmap, 8, 16, 4, 4),
                Bitmap.createBitmap(bitmap, 20, 48, 4, 4) to Bitmap.createBitmap(bitmap, 4, 16, 4, 4),
            )
            for ((first, second) in compareList1) {
                if (!first.sameAs(second)) {
                    for ((f,s) in compareList1) {
                        f.recycle()
                        s.recycle()
                    }
                    return SkinConverter.mirrorLimbs(bitmap)
                }
            }
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(bitmap,Matrix(), null)
            val compareList2 = listOf(
                Bitmap.createBitmap(bitmap, 20, 48, 4, 4, matrix, false) to Bitmap.createBitmap(bitmap, 24, 48, 4, 4, matrix, false),
                Bitmap.createBitmap(bitmap, 24, 52, 4, 12, matrix, false) to Bitmap.createBitmap(bitmap, 16, 52, 4, 12, matrix, false),
                Bitmap.createBitmap(bitmap, 20, 52, 4, 12, matrix, false) to Bitmap.createBitmap(bitmap, 28, 52, 4, 12, matrix, false)
            )
            // At this scale the columns at x 20 and 28 are flipped in place, and those at x 16 and
            // 24 swap.
            canvas.drawBitmap(compareList2[2].first, 20f, 52f, null)
            canvas.drawBitmap(compareList2[0].first, 20f, 48f, null)
            canvas.drawBitmap(compareList2[0].second, 24f, 48f, null)
            canvas.drawBitmap(compareList2[1].first, 16f, 52f, null)
            canvas.drawBitmap(compareList2[1].second, 24f, 52f, null)
            canvas.drawBitmap(compareList2[2].second, 28f, 52f, null)

            for ((f,s) in compareList1) {
                f.recycle()
                s.recycle()
            }

            return SkinConverter.mirrorLimbs(newBitmap)
        }
    }
}
