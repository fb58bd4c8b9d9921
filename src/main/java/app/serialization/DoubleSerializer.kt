/*
 * Maps Double straight to the encoder's encodeDouble and the decoder's decodeDouble. Its
 * descriptor is a primitive named "kotlin.Double" of kind DOUBLE.
 */
package app.serialization

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

/**
 * Primitive serializer for type [Double] that is used by default for `Double` type.
 */
public object DoubleSerializer: KSerializer<Double> {

    /**
     * Two PrimitiveDescriptors with this name and kind compare equal, because equality checks only
     * those two fields.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)

    override fun serialize(encoder: Encoder, value: Double) {
        encoder.encodeDouble(value)
    }

    override fun deserialize(decoder: Decoder): Double {
        return decoder.decodeDouble()
    }
}
