package items

/** A list entry that yields a value (app.language.LazyValueProvider kind 0 reads the first one's). */
interface Item {
    fun value(): Any?
}
