/*
 * Registers instance factories under string keys in mappings. Only register writes to the
 * registry, and the other two sets stay as constructed here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // overrideError is Koin-internal (@PublishedApi)
package registry

import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory as SingletonFactory
import org.koin.core.module.overrideError

class MappingRegistry(@Suppress("UNUSED_PARAMETER") flags: Int) {

    constructor() : this(0)

    val definitions = HashSet<SingletonFactory<*>>()

    val mappings = HashMap<String, InstanceFactory<*>>()

    val entries = HashSet<Any>()

    fun register(mapping: String, value: InstanceFactory<*>, overwrite: Boolean) {

        // Without overwrite, a duplicate key calls Koin's overrideError, and the throw after it
        // makes sure the map is never updated.
        if (!overwrite && mappings.containsKey(mapping)) {
            overrideError(value, mapping)
            throw NullPointerException()
        }

        mappings[mapping] = value
    }
}
