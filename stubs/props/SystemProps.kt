// Stand-in for kotlinx.coroutines.internal.systemProp (internal to kotlinx-coroutines-core) under the name
// app.semaphore uses: an Int system property, or the default when unset or not a number. The middle argument
// is the shrunk default-arguments mask and selects nothing here.
package props

object SystemProps {
    fun intProperty(defaultValue: Int, @Suppress("UNUSED_PARAMETER") mask: Int, propertyName: String): Int =
        System.getProperty(propertyName)?.toIntOrNull() ?: defaultValue
}
