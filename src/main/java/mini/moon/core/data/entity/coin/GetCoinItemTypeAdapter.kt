package mini.moon.core.data.entity.coin

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class GetCoinItemTypeAdapter : TypeAdapter<CoinItemType>() {

    /**
     * Matching ignores case and falls back to UNSUPPORTED for unknown values, while any read
     * failure, such as a non-string token, skips that value and returns null.
     */
    override fun read(reader: JsonReader?): CoinItemType? = runCatching {
        val vl = reader?.nextString() ?: return CoinItemType.UNSUPPORTED
        CoinItemType.entries.firstOrNull { it.value.equals(vl, ignoreCase = true) }
            ?: CoinItemType.UNSUPPORTED
    }.getOrElse { runCatching { reader?.skipValue() }; null }

    override fun write(out: JsonWriter?, value: CoinItemType?) {
        // A null enum writes a JSON null.
        out?.value(value?.value)
    }
}
