package di

import app.language.model.Language

/** The key the language list is sorted by; kind 1: whether the language is the selected one. */
class LanguageOrder(private val kind: Int) : (Language) -> Boolean {
    override fun invoke(language: Language): Boolean = language.isSelected
}
