package hashing

import kotlinx.serialization.descriptors.SerialDescriptor

/** The hash of a generated descriptor: its name with its children's names and kinds. */
object DescriptorHashes {
    fun hash(descriptor: SerialDescriptor, children: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        for (child in children) {
            result = 31 * result + child.serialName.hashCode()
            result = 31 * result + child.kind.hashCode()
        }
        return result
    }
}
