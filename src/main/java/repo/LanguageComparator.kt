package repo

import app.language.model.Language

/** Orders languages by the key, true first (the selected language on top); equal keys keep their order. */
class LanguageComparator(private val key: (Language) -> Boolean) : Comparator<Language> {
    override fun compare(a: Language, b: Language): Int = key(b).compareTo(key(a))
}
