package app.language

/**
 * Writes values of type [T] to an encoder and reads them back from a decoder.
 */
interface Serializer<T> {
    /**
     * Describes the serialized form.
     */
    val descriptor: M5.e_2

    /**
     * Writes [value] to [encoder].
     */
    fun serialize(encoder: N5.e_2, value: T)

    /**
     * Reads a value from [decoder].
     */
    fun deserialize(decoder: N5.d_2): T
}
