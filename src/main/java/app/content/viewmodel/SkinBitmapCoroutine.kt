/*
 * Loads the skin image for the current content: it builds the file URL from the content entity and
 * the API base URL, then collects the repository's bitmap flow on the IO dispatcher. The collector
 * mirrors loading state into the view model, publishes a successful bitmap and routes errors to an
 * AppLambda.
 */
package app.content.viewmodel

import android.graphics.Bitmap
import app.content.AppLambda
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class SkinBitmapCoroutine(
    val state: ContentDetailViewModel,
) {
    public suspend fun invokeSuspend() {
        val targetItem = state.content.value
        val content = targetItem ?: return
        // The URL is relative to the API service's base URL, so it changes if that base URL
        // changes.
        val targetFile = state.contentMapper.toEntity(content).buildUrl(
                state
                        .apiServiceProvider
                        .baseUrl
                )

        val flow = state.repository.loadBitmap(targetFile)
        flow.flowOn(Dispatchers.IO).collect(SkinBitmapCollector(state))
    }
    class SkinBitmapCollector(
        val state: ContentDetailViewModel,
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(o: Resource<*>) {
            // Loading is true only while a Loading result is current; Success or Error clears it.
            state.setLoading(o is Resource.Loading)

            if (o is Resource.Success<*>) {
                // A success payload that is not a Bitmap throws at this cast.
                state.skinBitmap.value = o.data as Bitmap

            }

            o.onError(AppLambda(state, 3))
        }}}
