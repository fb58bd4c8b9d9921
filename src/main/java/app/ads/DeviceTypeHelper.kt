/*
 * Supplies layout and string helpers plus a device classifier. The stateless companion maps view
 * types 1 to 6 to Insets, joins strings, builds RelativeLayout parameters and forwards a built
 * message to zzdx.zzf. The instance side reports the device category from package manager
 * features, forwards b to parentView.e, and answers every then call with -1.
 */
package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.RelativeLayout

import com.google.android.gms.internal.ads.zzdx
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import platform.PlatformInfo

class DeviceTypeHelper : androidx.transition.g_2.g_3, Continuation<Any, Any>, PlatformInfo.Extractor
{
    companion object {

        @JvmStatic
        fun createLayoutSpec(n: Int): Insets {
            var top = 0
            var left = 0
            var bottom = 0
            // Types outside 1 to 6 throw NullPointerException. The first inner when sets top and
            // bottom, and the second sets left. Type 3 gives Insets(112, 16, 16, 16) and type 6
            // gives Insets(96, 0, 16, 16).
            when (n) {
                1,2,3,4,5,6 -> {
                    when (n) {
                        1,5 -> {
                            top = 80
                            bottom = 16
                        }
                        2 -> {
                            top = 64
                            bottom = 16
                        }
                        3 -> {
                            top = 112
                            bottom = 16
                        }
                        4,6 -> {
                            top = 96
                            bottom = 16
                        }
                    }
                    when (n) {
                        1,2,3,4 -> {
                            left = 16
                        }
                        5,6 -> {
                            left = 0
                        }
                    }
                }
                else -> throw NullPointerException()
            }

            val spec = Insets(top, left, 16, bottom)
            return spec
        }

        /**
         * Menambahkan 3 string
         */
        @JvmStatic
        fun concatWithChar(inputSizeChar: Char, constants: String, girl: String): String {
            // Order is constants, then girl, then the character: ('c', "a", "b") becomes "abc".
            val girl_3 = StringBuilder(constants)
            girl_3.append(girl)
            girl_3.append(inputSizeChar)
            val girl_4 = girl_3.toString()
            return girl_4
        }

        /**
         * Menambahkan string
         */
        @JvmStatic
        fun appendExceptionMessage(_ex: Exception, builder: java.lang.StringBuilder): String {
            val girl_1 = _ex.message
            // The caller's builder is modified in place; a null message is appended as the text
            // null.
            builder.append(girl_1)
            val girl_2 = builder.toString()
            return girl_2
        }

        /**
         * Untuk memeriksa apakah argumen minDim bukan nol
         */
        @JvmStatic
        fun checkNotZero(minDim: Int) {

            // Zero is the only rejected value, reported as NullPointerException.
            if (minDim != 0) {
                return
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun logMessage(i: Int, constants: String, girl: String) {
            val messageBuilder = java.lang.StringBuilder(constants)
            messageBuilder.append(i)
            val message = messageBuilder.toString()
            // girl is passed as the first argument, and constants followed by i as the second.
            zzdx.zzf(girl, message)
        }

        /**
         * Membuat RelativeLayout.LayoutParams
         */
        @JvmStatic
        fun createLayoutParams(width: Int, height: Int, verb: Int): RelativeLayout.LayoutParams {
            val params = RelativeLayout.LayoutParams(width, height)
            // Adds a single rule verb without an anchor view.
            params.addRule(verb)
            return params
        }

        @JvmStatic
        fun createInsetSpec(type: Int): Insets {
            var start = 0
            var top = 0
            var end = 0
            var bottom = 0
            // The argument order is Insets(start, top, bottom, end): type 3 yields Insets(24, 40,
            // 8, 24) and type 5 yields Insets(8, 32, 8, 8). Other types throw
            // NullPointerException.
            when(type) {
                1,2,3,4,5,6 -> {
                    when (type) {
                        1,5 -> {
                            start = 8
                            bottom = 8
                        }
                        2 -> {
                            start = 0
                            bottom = 8
                        }
                        3 -> {
                            start = 24
                            bottom = 8
                        }
                        4,6 -> {
                            start = 16
                            bottom = 8
                        }
                    }
                    when (type) {
                        1,2,3,4 -> {
                            top = 40
                            end = 24
                        }
                        5,6 -> {
                            top = 32
                            end = 8
                        }
                    }
                }
                else -> throw NullPointerException()
            }

            val spec = Insets(start, top, bottom, end)
            return spec
        }

        @JvmStatic
        fun getScaledWidth(bitmap: Bitmap, start: Int, end: Int): Int {
            // Adds both values to the bitmap's pixel width, for example 100 + 8 + 8 = 116.
            return ((bitmap.width + start) + end)
        }
    }

    override fun getDeviceType(context: Context): String {
        val j2 = Build.VERSION.SDK_INT
        // A device reporting several features gets the first match, in the order tv, watch, auto;
        // an empty string means none matched.
        return if(context.packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else{
            if (context.packageManager.hasSystemFeature("android.hardware.type.watch")){
                return "watch"
            }
            if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")){
                return "auto"
            }
            // The embedded feature is queried only from API level 26.
            if (j2 >= 26){
                if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")){
                    return "embedded"
                }
            }

            return ""
        }
    }

    override fun b(
        parentView: androidx.transition.g_2.f_2,
        surfaceViewRenderer: androidx.transition.g_2,
        startTime: Boolean
    ) {
        // startTime is ignored; only surfaceViewRenderer is passed to parentView.e.
        parentView.e(surfaceViewRenderer)
    }

    override fun then(task: Task<Any>): Any {
        // Returns -1 whatever the task's outcome, without reading its result.
        return -1
    }

}
