/*
 * Emits, once per collection, the supported languages with the saved locale code marked selected,
 * or English when nothing matches, sorted by LanguageComparator using LanguageOrder(1).
 */
package repo

import di.LanguageOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.language.model.Language
import locale.LocaleManager
import locale.SupportedLanguages

class LanguageRepo(val languageManager: LocaleManager) {
    fun queryLanguages(
    ): Flow<List<Language>> = flow {
        emit(
            SupportedLanguages.supportedLanguages.map {
                Language.fromSupported(it).apply {
                    isSelected = code == languageManager.savedLanguage
                }
            }.let { languages ->
                // Without a saved match, English is preselected
                if (languages.any { it.isSelected }) languages
                else languages.also { list -> list.firstOrNull { it.code == "en" }?.isSelected = true }
            }.sortedWith(LanguageComparator(LanguageOrder(1)))
        )
    }
}
