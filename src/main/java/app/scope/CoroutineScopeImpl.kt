/*
 * A closable CoroutineScope over a given context; closing cancels the context's Job, if it has
 * one.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class CoroutineScopeImpl(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {
    /** Cancel scope upon close */
    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}
