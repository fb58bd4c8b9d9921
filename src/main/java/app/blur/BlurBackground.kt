/*
 * Fills the ImageView with id mediaViewBackground under a given parent with a blurred copy of a
 * bitmap, taken from the supplied action or else from the launcher icon. applyBlur shrinks the
 * bitmap by the blur radius and blurs the small copy with RenderScriptBlur. When that throws
 * RSRuntimeException it uses the private applyFastBlur instead, then scales the result back to the
 * source size. The object keeps no state between calls, and applyFastBlur rewrites the bitmap it
 * is given in place.
 */
package app.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.renderscript.RSRuntimeException
import android.view.View
import android.widget.ImageView
import app.blurring.BlurConfig
import app.blurring.RenderScriptBlur
import app.callbacks.Action
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import app.graphics.DrawableBitmapConverter
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object BlurBackground {
    @JvmStatic
    fun applyBlur(parent: View, proviader: Action) {

        val imageView = parent.findViewById<ImageView>(mini.moon.ads.R.id.mediaViewBackground) ?: return
        val context = imageView.context

        // The action's result is cast to Bitmap?, so a non-null value of another type throws
        // ClassCastException. A null result falls back to the launcher icon, and if that drawable
        // or its conversion is null the method returns without setting anything.
        val originalBitmap = proviader.invoke() as Bitmap?
            ?: DrawableLoader.getDrawable(imageView.context, mini.moon.recommendation.R.mipmap.ic_launcher)
                ?.let { DrawableBitmapConverter.toBitmap(it) } ?: return

        View(context).apply {
            tag = "n"
        }

        val value = BlurConfig()
            .apply {
                radius = 30
                width = originalBitmap.width
                height = originalBitmap.height
            }.let { config ->

                val radius = config.radius

                val res = context.resources

                // Integer division: a 300 x 120 source with radius 30 gives a 10 x 4 working
                // bitmap, while a 20-pixel side gives 0.
                val scaleX = (config.width / radius)
                val scaleY = (config.height / radius)

                // a side that shrinks to nothing leaves the background without a bitmap
                val dp = intArrayOf(scaleX, scaleY).any { it < 1 }

                val scaledDimensions = intArrayOf(scaleX, scaleY)

                val value = if (!dp) {

                    // The blur then runs on 40 pixels instead of 36000 in the 300 x 120 example,
                    // 1/900 of the work at radius 30.
                    Bitmap.createBitmap(
                        scaledDimensions[0],
                        scaledDimensions[1],
                        Bitmap.Config.ARGB_8888
                    ).also {
                        val canvas = Canvas(it)
                        // Scaling the canvas by 1/radius draws the whole source into the small
                        // bitmap, so a 300-pixel width lands in 10 pixels.
                        val scale = (1 / config.radius.toFloat())
                        canvas.scale(scale, scale)
                        val filterPaint = Paint().apply {
                            flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                            colorFilter = PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP)
                        }
                        canvas.drawBitmap(originalBitmap, 0f, 0f, filterPaint)
                    }.also {
                        // An RSRuntimeException from RenderScriptBlur.blur switches to the
                        // software blur on the same small bitmap; other exceptions are not caught
                        // and leave applyBlur.
                        try {
                            RenderScriptBlur.blur(context, it)
                        } catch (e: RSRuntimeException) {
                            applyFastBlur(it)
                        }
                    }.let { output ->
                        if (config.radius != 1) {
                            // The blurred small bitmap is stretched back to the source width and
                            // height with filtering, and the small one is recycled because only
                            // the scaled copy is kept.
                            Bitmap.createScaledBitmap(
                                output,
                                config.width,
                                config.height,
                                true
                            ).also {
                                output.recycle()
                            }
                        } else {
                            output
                        }
                    }
                } else {
                    null
                }

                BitmapDrawable(res, value)

            }
        imageView.setImageDrawable(value)
    }

    // Software stack blur with a radius of 25, used when RenderScript fails.
    private fun applyFastBlur(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        // The horizontal pass writes its per-channel means into these three width*height arrays;
        // the vertical pass reads them and writes back into pixels.
        val pixelCount = width * height
        val pixels = IntArray(pixelCount)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val widthMax = width - 1
        val heightMax = height - 1
        val reds = IntArray(pixelCount)
        val greens = IntArray(pixelCount)
        val blues = IntArray(pixelCount)
        // Both passes share this array. The first row fills it with clamped look-ahead columns,
        // and the first column fills it with clamped row offsets already multiplied by width, so
        // it needs max(width, height) slots.
        val edgeOffsets = IntArray(max(width, height))
        // divides a weighted channel sum by 26 * 26
        val divTable = IntArray(173056)
        // The 51 weights 26 - |i| for i in -25..25 add up to 26 + 2 * 325 = 676, so a lookup turns
        // a weighted sum into a weighted mean. The largest sum, 255 * 676 = 172380, stays below
        // 173056 = 256 * 676.
        for (i in 0 until 173056) {
            divTable[i] = i / 676
        }
        // Ring buffer of the 51 pixels currently in the window, one RGB triple each, reused for
        // every row and column.
        val stack = Array(51) { IntArray(3) }

        var offset = 0
        var rowStart = 0
        for (y in 0 until height) {
            var redSum = 0
            var greenSum = 0
            var blueSum = 0
            var redOutSum = 0
            var greenOutSum = 0
            var blueOutSum = 0
            var redInSum = 0
            var greenInSum = 0
            var blueInSum = 0
            // Primes the window for pixel 0 of the row: indices left of 0 repeat the first pixel,
            // and indices past widthMax repeat the last. The out sums cover the 26 entries at or
            // left of centre, the in sums the 25 to the right.
            for (i in -25..25) {
                val pixel = pixels[min(widthMax, max(i, 0)) + offset]
                val entry = stack[i + 25]
                entry[0] = (pixel and 0xff0000) shr 16
                entry[1] = (pixel and 0xff00) shr 8
                entry[2] = pixel and 0xff
                val weight = 26 - abs(i)
                redSum += entry[0] * weight
                greenSum += entry[1] * weight
                blueSum += entry[2] * weight
                if (i > 0) {
                    redInSum += entry[0]
                    greenInSum += entry[1]
                    blueInSum += entry[2]
                } else {
                    redOutSum += entry[0]
                    greenOutSum += entry[1]
                    blueOutSum += entry[2]
                }
            }
            // Each step writes the current mean and subtracts the left half's sum. It then swaps
            // the oldest ring entry for the pixel 26 places ahead, adds the refreshed right half,
            // and moves the new centre from the in sums to the out sums, keeping the triangular
            // weights aligned with the next pixel.
            var stackPointer = 25
            for (x in 0 until width) {
                reds[offset] = divTable[redSum]
                greens[offset] = divTable[greenSum]
                blues[offset] = divTable[blueSum]
                redSum -= redOutSum
                greenSum -= greenOutSum
                blueSum -= blueOutSum
                // stackPointer tracks the centre, so (stackPointer + 26) % 51 is 25 slots behind
                // it, the oldest entry; at the start this is index 0.
                val stackStart = stack[(stackPointer + 26) % 51]
                redOutSum -= stackStart[0]
                greenOutSum -= stackStart[1]
                blueOutSum -= stackStart[2]
                if (y == 0) {
                    edgeOffsets[x] = min(x + 26, widthMax)
                }
                val pixel = pixels[rowStart + edgeOffsets[x]]
                stackStart[0] = (pixel and 0xff0000) shr 16
                stackStart[1] = (pixel and 0xff00) shr 8
                stackStart[2] = pixel and 0xff
                redInSum += stackStart[0]
                greenInSum += stackStart[1]
                blueInSum += stackStart[2]
                redSum += redInSum
                greenSum += greenInSum
                blueSum += blueInSum
                stackPointer = (stackPointer + 1) % 51
                val stackEntry = stack[stackPointer % 51]
                redOutSum += stackEntry[0]
                greenOutSum += stackEntry[1]
                blueOutSum += stackEntry[2]
                redInSum -= stackEntry[0]
                greenInSum -= stackEntry[1]
                blueInSum -= stackEntry[2]
                offset++
            }
            rowStart += width
        }

        for (x in 0 until width) {
            // yOffset starts 25 rows above the column, and max(0, yOffset) makes those rows repeat
            // row 0, clamping the top edge as the horizontal pass clamps the left edge.
            var yOffset = -25 * width
            var redSum = 0
            var greenSum = 0
            var blueSum = 0
            var redOutSum = 0
            var greenOutSum = 0
            var blueOutSum = 0
            var redInSum = 0
            var greenInSum = 0
            var blueInSum = 0
            for (i in -25..25) {
                val sourceIndex = max(0, yOffset) + x
                val entry = stack[i + 25]
                entry[0] = reds[sourceIndex]
                entry[1] = greens[sourceIndex]
                entry[2] = blues[sourceIndex]
                val weight = 26 - abs(i)
                redSum += reds[sourceIndex] * weight
                greenSum += greens[sourceIndex] * weight
                blueSum += blues[sourceIndex] * weight
                if (i > 0) {
                    redInSum += entry[0]
                    greenInSum += entry[1]
                    blueInSum += entry[2]
                } else {
                    redOutSum += entry[0]
                    greenOutSum += entry[1]
                    blueOutSum += entry[2]
                }
                if (i < heightMax) {
                    yOffset += width
                }
            }
            var stackPointer = 25
            var pixelIndex = x
            for (y in 0 until height) {
                // Clearing the low 24 bits keeps the source pixel's alpha byte and replaces only
                // red, green and blue with the vertical means.
                pixels[pixelIndex] = (pixels[pixelIndex] and 0xffffff.inv()) or
                    (divTable[redSum] shl 16) or
                    (divTable[greenSum] shl 8) or
                    divTable[blueSum]
                redSum -= redOutSum
                greenSum -= greenOutSum
                blueSum -= blueOutSum
                val stackStart = stack[(stackPointer + 26) % 51]
                redOutSum -= stackStart[0]
                greenOutSum -= stackStart[1]
                blueOutSum -= stackStart[2]
                if (x == 0) {
                    edgeOffsets[y] = min(y + 26, heightMax) * width
                }
                val source = x + edgeOffsets[y]
                stackStart[0] = reds[source]
                stackStart[1] = greens[source]
                stackStart[2] = blues[source]
                redInSum += stackStart[0]
                greenInSum += stackStart[1]
                blueInSum += stackStart[2]
                redSum += redInSum
                greenSum += greenInSum
                blueSum += blueInSum
                stackPointer = (stackPointer + 1) % 51
                val stackEntry = stack[stackPointer]
                redOutSum += stackEntry[0]
                greenOutSum += stackEntry[1]
                blueOutSum += stackEntry[2]
                redInSum -= stackEntry[0]
                greenInSum -= stackEntry[1]
                blueInSum -= stackEntry[2]
                pixelIndex += width
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }
}
