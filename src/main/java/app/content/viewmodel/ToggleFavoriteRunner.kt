package app.content.viewmodel

import androidx.lifecycle.viewModelScope
import app.ads.FavoriteInfo
import app.common.asResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Adds the current content to the favorites, or removes it when it is already one.
 */
fun ContentDetailViewModel.toggleFavorite() {
    viewModelScope.launch {
        flow {
            // Null content ends the flow without emitting, so nothing is written.
            val content = contentLiveData.value ?: return@flow
            val entity = contentUiModelMapper.toEntity(content)
            // Toggles the favorite. An entity without favorite info gets one stamped with the
            // current time, and one that already has it is stored with it cleared.
            mainRepo.insert(
                entity.copy(
                    favoriteInfo = if (entity.favoriteInfo == null) FavoriteInfo(System.currentTimeMillis()) else null
                )
            )
            emit(Unit)
        }
            .asResult()
            .flowOn(Dispatchers.IO)
            .collect { }
    }
}

/** The toggle as a coroutine body, for callers that launch it themselves (launch(block = ...)). */
class ToggleFavoriteRunner(
    private val viewModel: ContentDetailViewModel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleFavorite()
}
