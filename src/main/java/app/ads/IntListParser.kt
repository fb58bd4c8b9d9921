package app.ads

import com.google.gson.Gson
import reflection.TypeToken

object IntListParser {
    @JvmStatic
    fun parseIntList(str: String?): List<Int>? {
        // Null or empty input returns null rather than an empty list.
        if (str == null || str.isEmpty()) return null
        return Gson().fromJson<List<Int>>(str, TypeToken<List<Int>>(object : TypeToken<List<Int?>?>() {}.type))
    }
}
