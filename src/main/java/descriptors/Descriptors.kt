package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** kotlinx.serialization's descriptor under the name the app's merged classes use. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's polymorphic kinds under the names the app's merged classes use. */
object PolymorphicKind {
    val Open: SerialKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
    val Sealed: SerialKind = kotlinx.serialization.descriptors.PolymorphicKind.SEALED
}

/** kotlinx.serialization's descriptor builder (buildSerialDescriptor). */
object SerialDescriptors {
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    fun build(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: Any): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters) { (builder as (ClassSerialDescriptorBuilder) -> Any?)(this) }
}

/**
 * A descriptor for a class whose serializer is chosen by context: the original one, named after
 * the class it stands for (as kotlinx.serialization's own, which is internal to the library).
 */
class ContextualDescriptor(private val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is ContextualDescriptor && original == other.original && kClass == other.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()
}
