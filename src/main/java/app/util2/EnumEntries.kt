package app.util2

/**
 * The list of an enum's entries in ordinal order (the stdlib's kotlin.enums.EnumEntries is sealed,
 * so EnumEntriesList implements this interface of the same shape).
 */
interface EnumEntries<E : Enum<E>> : List<E>
