package functions

/** kotlin.lazy under the shrunk name the mappers use, typed by the receiving property. */
object LazyFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T> create(initializer: () -> Any?): Lazy<T> = lazy(initializer) as Lazy<T>

    /** The array as a list view (kotlin.collections.asList). */
    fun fromArray(array: Array<Any?>): List<Any?> = array.asList()
}
