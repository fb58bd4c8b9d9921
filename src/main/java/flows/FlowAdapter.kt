package flows

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Runs a repository flow's work (network, files, preferences) on the IO dispatcher. */
object FlowAdapter {
    fun <T> adapt(flow: Flow<T>): Flow<T> = flow.flowOn(Dispatchers.IO)
}
