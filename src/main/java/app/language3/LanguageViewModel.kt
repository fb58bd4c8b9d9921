/*
 * Holds the screen's parameters and repositories and starts the language query on creation.
 * LanguageCollector writes each result to languages, mappedLanguages is derived from it through
 * LiveDataMapper, and selectedLanguage builds a fresh one-off LiveData on every read.
 */
package app.language3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.language2.LanguageParameters
import app.ui2.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mapper.LiveDataMapper
import app.language.model.Language
import repo.AppStateRepo
import repo.LanguageRepo
import app.common.asResult as asFlow

class LanguageViewModel(
    val languageParameters: LanguageParameters,
    val languageRepo: LanguageRepo,
    val marketingRepo: AppStateRepo
) : BaseViewModel() {

    val languages = MutableLiveData<List<Language>?>()

    val mappedLanguages = languages.map(LiveDataMapper(1))

    /** The language chosen in the list now (null while none is); read without an observer, so not a map. */
    val selectedLanguage get() = MutableLiveData(languages.value?.firstOrNull { it.selected })

    init {

        // viewModelScope cancels collection when the view model is cleared. flowOn moves only the
        // upstream query to IO, so collection and the LiveData writes stay on the scope's main
        // dispatcher.
        this.viewModelScope.launch {
            languageRepo.queryLanguages().asFlow().flowOn(Dispatchers.IO).collect(LanguageCollector(this@LanguageViewModel))
        }
    }


}
