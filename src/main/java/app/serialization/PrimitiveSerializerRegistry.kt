/*
 * Builds a read-only lookup from Kotlin classes to their serializers once, when the object is
 * first used. Core entries cover String, Char, the numeric types, Boolean and Unit, the primitive
 * arrays and the boxed unsigned types. Void is paired with NothingSerializer. The optional entries
 * for Duration, the unsigned array collections and Uuid are each guarded, so a class missing at
 * runtime drops only that entry instead of failing the whole initialization. Lookups match the
 * exact KClass key.
 */
package app.serialization

import app.unsigned.*
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

object PrimitiveSerializerRegistry {
    /**
     * Each class appears once as a key; a repeated put would silently replace the earlier
     * serializer.
     */
    val serializersByClass: Map<KClass<*>, KSerializer<*>> = buildMap {

        put(String::class, StringSerializer)
        put(Char::class, CharSerializer)
        put(CharArray::class, CharArraySerializer)
        put(Double::class, DoubleSerializer)
        put(DoubleArray::class, DoubleArraySerializer)
        put(Float::class, FloatSerializer)
        put(FloatArray::class, FloatArraySerializer)
        put(Long::class, LongSerializer)
        put(LongArray::class, LongArraySerializer)
        put(UIntBox::class, UIntBoxSerializer)
        put(Int::class, IntSerializer)
        put(IntArray::class, IntArraySerializer)
        put(ULongBox::class, ULongBoxSerializer)
        put(Short::class, ShortSerializer)
        put(ShortArray::class, ShortArraySerializer)
        put(UShortBox::class, UShortBoxSerializer)
        put(Byte::class, ByteSerializer)
        put(ByteArray::class, ByteArraySerializer)
        put(UByteBox::class, UByteBoxSerializer)
        put(Boolean::class, BooleanSerializer)
        put(BooleanArray::class, BooleanArraySerializer)
        put(Unit::class, UnitSerializer)
        // Keyed on Void's class and paired with NothingSerializer.
        put(Void::class, NothingSerializer)

        // Optional entries: skipped when the class is not available at runtime
        @OptIn(ExperimentalTime::class)
        try { put(Duration::class, DurationSerializer) } catch (e: ClassNotFoundException) { } catch (e: NoClassDefFoundError) { }
        // Each optional put has its own try, catching both ClassNotFoundException and
        // NoClassDefFoundError. A failure leaves that one key absent while the entries before and
        // after it are still added.
        @OptIn(kotlin.ExperimentalUnsignedTypes::class)
        try { put(UIntArrayCollection::class, UIntArrayCollectionSerializer) } catch (e: ClassNotFoundException) { } catch (e: NoClassDefFoundError) { }
        @OptIn(kotlin.ExperimentalUnsignedTypes::class)
        try { put(ULongArrayCollection::class, ULongArrayCollectionSerializer) } catch (e: ClassNotFoundException) { } catch (e: NoClassDefFoundError) { }
                @OptIn(kotlin.ExperimentalUnsignedTypes::class)
        try { put(UShortArrayCollection::class, UShortArrayCollectionSerializer) } catch (e: ClassNotFoundException) { } catch (e: NoClassDefFoundError) { }
                @OptIn(kotlin.ExperimentalUnsignedTypes::class)
        try { put(UByteArrayCollection::class, UByteArrayCollectionSerializer) } catch (e: ClassNotFoundException) { } catch (e: NoClassDefFoundError) { }
        // Uuid is the last optional entry; with it present the map holds 29 keys, and fewer when
        // optional classes are missing.
        @OptIn(ExperimentalUuidApi::class)
        try { put(Uuid::class, UuidSerializer) } catch (e: ClassNotFoundException) { } catch (e: NoClassDefFoundError) { }
    }
}
