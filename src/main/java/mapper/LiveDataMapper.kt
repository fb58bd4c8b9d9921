package mapper

import app.language.model.Language

/**
 * LiveData map functions, by kind. Kind 1: the language list for the picker's adapter (an empty
 * list while none is loaded).
 */
class LiveDataMapper(private val kind: Int) : (List<Language>?) -> List<Language> {
    override fun invoke(languages: List<Language>?): List<Language> = languages ?: emptyList()
}
