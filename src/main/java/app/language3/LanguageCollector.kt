/*
 * Receives each language query result. A success stores its list in the view model's languages,
 * and then every result, success or not, goes to handle with MultiActionFunction.
 */
package app.language3

import app.language.MultiActionFunction
import kotlinx.coroutines.flow.FlowCollector
import app.language.model.Language
import app.common.Resource as CoinsResult

class LanguageCollector(private val viewModel: LanguageViewModel): FlowCollector<CoinsResult<List<Language>>> {

    override suspend fun emit(result: CoinsResult<List<Language>>) {

        if (result is CoinsResult.Success) {
            viewModel.languages.value = result.data
        }

        result.handle(MultiActionFunction(viewModel, 4))
    }

}
