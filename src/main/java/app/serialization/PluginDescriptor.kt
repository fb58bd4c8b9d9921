package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

/** A generated class descriptor, whose element descriptors are built on first use. */
interface PluginDescriptor : SerialDescriptor {
    val childDescriptors: Lazy<Array<SerialDescriptor>>
}
