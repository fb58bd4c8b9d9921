/*
 * Uninstalls the shown content by mapping it to its stored entity and collecting the repository's
 * uninstall flow, which runs upstream on the IO dispatcher. Success fires uninstallSuccessEvent
 * and an error goes to handleError.
 */
package app.content.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.Resource as ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Removes the current content and reports success or the error.
 */
fun ContentDetailViewModel.uninstallContent() {
    viewModelScope.launch {
        // With no content loaded, the coroutine ends without any event.
        val content = contentLiveData.value ?: return@launch
        val entity = contentUiModelMapper.toEntity(content)
        mainRepo.uninstall(entity)
            .flowOn(Dispatchers.IO)
            .collect { result ->
                if (result is ResultState.Success) {
                    uninstallSuccessEvent.setValue(Unit)
                }
                if (result is ResultState.Error) {
                    handleError(result.throwable)
                }
            }
    }
}

/** The uninstall as a coroutine body, for callers that launch it themselves (launch(block = ...)). */
class UninstallRunner(
    private val viewModel: ContentDetailViewModel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns right after launching, because the uninstall itself runs in viewModelScope and scope
     * is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.uninstallContent()
}
