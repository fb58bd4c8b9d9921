package app.language

import kotlin.reflect.KClass

class ContextualSerializer<T : Any>(
    val serializableClass: KClass<T>,
    argSerializers: Array<out Serializer<*>>,
) : Serializer<T> {
    val childSerializers: List<Serializer<*>> = argSerializers.asList()

    override val descriptor: M5.e_2 = M5.b_2(
        M5.j_2.b("kotlinx.serialization.ContextualSerializer", M5.k_2.a_2.a, arrayOf<M5.e_2>(), LanguageActionHandler(this, 0)),
        serializableClass
    )

    override fun serialize(encoder: N5.e_2, value: T) {
        // The serializer is looked up on every call. If the encoder's lookup returns null, the one
        // derived from the class is used instead.
        val serializer: Serializer<T> =
            encoder.a().n(serializableClass, childSerializers) ?: O5.r0_2.d(serializableClass)
        encoder.m(serializer, value)
    }

    override fun deserialize(decoder: N5.d_2): T {
        // This follows the same lookup order as serialize, so both directions resolve through the
        // same path.
        val serializer: Serializer<T> =
            decoder.a().n(serializableClass, childSerializers) ?: O5.r0_2.d(serializableClass)
        return decoder.i(serializer)
    }
}
