package app.content.viewmodel

import app.model.ContentUiModel as ContentItem
import app.common.asResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * A use case to mark the loaded content as purchased, store it
 * and reflect the change in the ui.
 */
class MarkContentAsPurchased(private val viewModel: ContentDetailViewModel) {

    suspend operator fun invoke() {
        // The repository write runs on Dispatchers.IO, and the collector discards the emitted
        // value, so this call only suspends until the write and the ui update finish.
        flow<Unit> { PurchaseFlowCollector(viewModel)(this) }.asResult().flowOn(Dispatchers.IO).collect(
            IgnoreEmitCollector
        )
    }

    private class PurchaseStateUpdate(private val viewModel: ContentDetailViewModel, private val content: ContentItem) {
        suspend operator fun invoke() {
            viewModel.content.value = content
            viewModel.updateUiState()
        }
    }

    /**
     * Set the purchase of the content in the database and
     * emit the completion into the flow.
     */
    private class PurchaseFlowCollector(private val viewModel: ContentDetailViewModel) {

        suspend operator fun invoke(collector: FlowCollector<Unit>) {
            // With no content loaded, nothing is written and the flow completes without emitting.
            val content = viewModel.content.value ?: return
            val updatedContent = content.copy(isPurchased = true)

            val operations = arrayOf(
                viewModel.contentMapper.toEntity(updatedContent)
            )

            // The ui changes only after this insert returns, so a throwing insert leaves the shown
            // content unpurchased.
            viewModel.contentRepository.insert(*operations)

            // Update the purchase state in the ui
            withContext(Dispatchers.Main) { PurchaseStateUpdate(viewModel, updatedContent)() }

            collector.emit(Unit)
        }
    }

    object IgnoreEmitCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {}
    }

}
