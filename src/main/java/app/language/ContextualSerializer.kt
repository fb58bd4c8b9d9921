/*
 * Serializes values of serializableClass by picking a serializer at call time. serialize and
 * deserialize each ask the format's serializers module for a contextual serializer of the class,
 * parameterized by childSerializers, and otherwise use the class's own generated serializer. The
 * descriptor is built with contextual kind through LanguageActionHandler kind 0.
 */
package app.language

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor as e_2
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
class ContextualSerializer<T : Any>(
    val serializableClass: KClass<T>,
    argSerializers: Array<out Serializer<*>>,
) : Serializer<T> {
    val childSerializers: List<Serializer<*>> = argSerializers.asList()

    /**
     * The builder block only clears the descriptor's annotations and adds no element descriptors.
     */
    override val descriptor: e_2 = M5.b_2(
        buildSerialDescriptor("kotlinx.serialization.ContextualSerializer", SerialKind.CONTEXTUAL, *arrayOf<e_2>()) { LanguageActionHandler(this@ContextualSerializer, 0)(this) },
        serializableClass
    )

    override fun serialize(encoder: Encoder, value: T) {
        // If the module has no contextual entry and the class has no generated serializer, the
        // fallback lookup throws.
        val serializer: KSerializer<T> =
            encoder.serializersModule.getContextual(serializableClass, childSerializers) ?: serializableClass.serializer()
        encoder.encodeSerializableValue(serializer, value)
    }

    override fun deserialize(decoder: Decoder): T {
        val serializer: KSerializer<T> =
            decoder.serializersModule.getContextual(serializableClass, childSerializers) ?: serializableClass.serializer()
        return decoder.decodeSerializableValue(serializer)
    }
}
