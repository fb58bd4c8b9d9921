// Stand-in for a kotlinx.serialization descriptor internal (ContextDescriptor, a library internal
// under its shrunk name; not public in the served library): a descriptor carrying the class it
// stands for. Named by app.language.ContextualSerializer.
package M5

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

class b_2(private val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is b_2 && original == other.original && other.kClass == kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()
}
