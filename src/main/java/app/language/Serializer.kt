package app.language

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes values of type [T] to an encoder and reads them back from a decoder.
 */
interface Serializer<T> : KSerializer<T> {
    /**
     * Describes the serialized form.
     */
    override val descriptor: SerialDescriptor

    /**
     * Writes [value] to [encoder].
     */
    override fun serialize(encoder: Encoder, value: T)

    /**
     * Reads a value from [decoder].
     */
    override fun deserialize(decoder: Decoder): T
}
