/*
 * Converts between JSON array text and lists of Int with Gson; a null or empty string, and a null
 * list, both map to null.
 */
package app.ads

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntListParser {
    fun stringToList(str: String?): List<Int>? = parseIntList(str)

    fun convertSizesToString(sizes: List<Int>?): String? = sizes?.let { Gson().toJson(it) }

    companion object {
        @JvmStatic
        fun parseIntList(str: String?): List<Int>? {
            if (str == null || str.isEmpty()) return null
            return Gson().fromJson<List<Int>>(str, object : TypeToken<List<Int>>() {}.type)
        }
    }
}
