package app.serialization

import app.descriptor.PrimitiveKind
import app.descriptor.SerialDescriptor
import app.encoding.Decoder
import app.encoding.Encoder

/**
 * Primitive serializer for type [Double] that is used by default for `Double` type.
 */
public object DoubleSerializer: KSerializer<Double> {

    /**
     * Two descriptors with the same name "kotlin.Double" and DOUBLE kind compare equal.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)

    override fun serialize(encoder: Encoder, value: Double) {
        encoder.encodeDouble(value)
    }

    override fun deserialize(decoder: Decoder): Double {
        return decoder.decodeDouble()
    }
}
