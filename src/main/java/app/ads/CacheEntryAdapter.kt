/*
 * Groups unrelated callbacks and helpers in one class. read_ turns a JSON object into a
 * BinaryImage. apply passes a v4 value to one of two handlers depending on fileId, create forwards
 * a ComponentContainer to FirebaseInstallationsRegistrar.a, and a() reports the wall-clock time.
 * The stateless companion builds Insets from view types 1 to 6, joins strings, fills a map and
 * creates a ViewModel through a factory. fileId is the only instance state, and only apply reads
 * it.
 */
package app.ads

import android.util.Base64
import android.util.JsonReader

import androidx.lifecycle.ViewModel as b0_2
import androidx.lifecycle.ViewModelProvider as d0_2

import com.applovin.impl.a3_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.startapp.sdk.internal.g3_2

import components.ComponentContainer
import components.ComponentFactory
import crashreport.BinaryImage
import crashreport.ReportCharsets
import functions.Mapper
import reportjson.JsonTransform
import androidx.lifecycle.viewmodel.CreationExtras as ModelExtras
import kotlin.jvm.internal.ClassReference

import java.io.IOException
import java.util.HashMap

class CacheEntryAdapter(@JvmField val fileId: Int) :
    JsonTransform.ObjectReader, ComponentFactory, Mapper, g3_2
{
    companion object {

        @JvmStatic
        fun createViewModel(virtualInstance: d0_2.Factory, clazz: ClassReference, factory: ModelExtras): b0_2 {
            // The unchecked cast only retypes the Class object; Factory.create receives the model
            // class and the extras unchanged.
            @Suppress("UNCHECKED_CAST")
            return virtualInstance.create(
                clazz.jClass as Class<b0_2>,
                factory
            )
        }

        @JvmStatic
        fun createSpec(viewType: Int): Insets {
            var offsetStart = 4
            var gravity = 4
            var offsetEnd = 12
            // Only view types 1 to 6 are accepted; any other value throws NullPointerException.
            // Type 3 yields Insets(12, 52, 4, 12) and type 5 yields Insets(4, 48, 4, 4).
            when (viewType) {
                1,2,3,4,5,6 -> {
                    when (viewType) {
                        1,5 -> {
                            offsetStart = 4
                            gravity = 4
                        }
                        2 -> {
                            offsetStart = 0
                        }
                        3 -> {
                            offsetStart = 12
                        }
                        4,6-> {
                            offsetStart = 8
                        }
                    }

                    // Runs after the first when, so for types 1 to 4 it replaces gravity with 12
                    // whatever the first block set, while types 5 and 6 keep gravity 4.
                    when (viewType) {
                        1,2,3,4 -> {
                            offsetEnd = 52
                            gravity = 12
                        }
                        5,6 -> {
                            offsetEnd = 48
                        }
                    }

                }
                else -> throw NullPointerException()
            }

            val spec = Insets(offsetStart, offsetEnd, 4, gravity)
            return spec
        }

        @JvmStatic
        fun formatWithInt(type: Int, comparator: String, originString: String): String {
            // Result is comparator, then the number, then originString: "id=", 7 and "!" give
            // "id=7!".
            val sb = StringBuilder(comparator)
            sb.append(type)
            sb.append(originString)
            return sb.toString()
        }

        @JvmStatic
        fun concatClassName(number: Number, originString: String): String {
            val sb = StringBuilder()

            // Uses the runtime class of the boxed number, so an Int argument contributes
            // java.lang.Integer.
            sb.append(number.javaClass.name)

            sb.append(originString)
            return sb.toString()
        }

        @JvmStatic
        fun putIntPair(resolution: Int, payloadValue: HashMap<in String, in Int>, payloadKey: String, initialRefreshInterval: Int, refreshIntervalKey: String) {
            // If payloadKey equals refreshIntervalKey, the second put replaces the first value.
            payloadValue.put(payloadKey, resolution)
            payloadValue.put(refreshIntervalKey, initialRefreshInterval)
        }
    }

    @Throws(IOException::class)
    override fun read_(reader: JsonReader): Any {
        // flags: bit 1 = baseAddress read, bit 2 = size read
        var flags = 0
        var baseAddress: Long = 0
        var size: Long = 0
        var str1: String? = null
        var str2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {

            // Repeated keys overwrite earlier values. Unknown keys are skipped with skipValue so
            // the reader stays aligned. uuid is optional: it is Base64-decoded with flag 2
            // (NO_WRAP), converted with ReportCharsets.CHARSET, and otherwise stays null.
            when (reader.nextName()) {
                "baseAddress" -> {
                    baseAddress = reader.nextLong()
                    flags = flags or 1
                }
                "size" -> {
                    size = reader.nextLong()
                    flags = (flags or 2)
                }
                "name" -> {
                    str1 = reader.nextString()
                    if (str1 == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "uuid" -> str2 = String(
                    Base64.decode(reader.nextString(), 2),
                    ReportCharsets.CHARSET
                )
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // All missing fields are reported together: an object with only name leaves flags at 0 and
        // adds " baseAddress size" before Messages.withPrefix.
        if (flags != 3 || str1 == null) {
            val sb = StringBuilder()
            if (flags and 1 == 0) {
                sb.append(" baseAddress")
            }
            if (flags and 2 == 0) {
                sb.append(" size")
            }
            if (str1 == null) {
                sb.append(" name")
            }
            throw IllegalStateException(Messages.withPrefix(sb, "Missing required properties:"))
        }

        return BinaryImage(str1, str2, baseAddress, size)
    }

    override fun a(): Long {
        return System.currentTimeMillis()
    }

    override fun apply(o: Any?): Any? {
        // A null or non-v4 argument makes the cast throw before either handler runs.
        val v = o as v4
        return if (fileId == 6) {
            a3_2.h(v)
        }
        else {
            AppLovinNativeAdImpl.u(v)
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return FirebaseInstallationsRegistrar.a(container)
    }

}
