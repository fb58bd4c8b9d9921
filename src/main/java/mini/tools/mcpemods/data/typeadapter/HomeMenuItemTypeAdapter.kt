/*
 * Gson adapter that reads a JSON string as the HomeType whose value matches it ignoring case,
 * falling back to UNSUPPORTED. It writes a HomeType back as its value string.
 */
package mini.tools.mcpemods.data.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import app.ads.HomeType

class HomeMenuItemTypeAdapter : TypeAdapter<Any>() {
    override fun read(reader: JsonReader?): Any? {
        try {
            val type = reader?.nextString()
            if (type != null) {
                HomeType.values().forEach { homeType ->
                    if (homeType.value.equals(
                            type,
                            true
                        )
                    ) {
                        return homeType
                    }
                }
            }
            return HomeType.UNSUPPORTED
        } catch (_: Throwable) {
            runCatching { reader?.skipValue() }
            return null
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: Any?) {
        val homeType = value as HomeType?
        writer?.value(homeType?.value)
    }

}
