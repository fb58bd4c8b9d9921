/*
 * Converts between executors and coroutine dispatchers, decodes JSON trees with a given
 * serializer, turns a Flow into an i_2 driven from a main-thread scope, and starts a suspend block
 * by hand. The file-level suppressions and opt-ins let it reach internal kotlinx coroutines and
 * serialization members such as JsonTreeDecoder and resumeCancellableWith. As a Gson
 * ObjectConstructor, the class itself only supplies new concurrent maps.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.serialization.InternalSerializationApi::class)

package coroutines

import androidx.lifecycle.e_2
import androidx.lifecycle.i_2
import androidx.lifecycle.m_2
import kotlin.coroutines.Continuation as CoroutineBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import async.DispatcherExecutor
import kotlinx.coroutines.Dispatchers as Dispatchers2
import kotlinx.coroutines.ExecutorCoroutineDispatcher as ExecutorDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl as ExecutorDispatcherImpl
import kotlinx.coroutines.SupervisorJob as Supervisor
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.MainDispatcherLoader as MainDispatcherHolder
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.serialization.json.Json as JsonFormat
import kotlinx.serialization.json.JsonObject as JsonNode
import kotlinx.serialization.json.internal.JsonTreeDecoder as TreeDecoder
import app.home.listeners.ScreenDependencySupplier
import kotlinx.coroutines.CoroutineDispatcher as DefaultScheduler
import kotlinx.serialization.KSerializer as Serializer
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import app.task2.TaskHub
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineAdapters : ObjectConstructor<Any?> {

    companion object {

        /**
         * Returns the dispatcher already held by a DispatcherExecutor, so it is not wrapped again.
         * Any other executor, or one whose dispatcher is null, gets a new ExecutorDispatcherImpl.
         */
        @JvmStatic
        fun asDispatcher(executor: Executor): Dispatcher {

            val concurrentDispatchers = executor as? DispatcherExecutor
            if (concurrentDispatchers != null) {
                val optimizedExecutor = concurrentDispatchers.dispatcher

                if (optimizedExecutor != null) {
                    return optimizedExecutor
                }
            }

            return ExecutorDispatcherImpl(executor)
        }

        /**
         * Decodes the JsonObject tree with the given serializer and passes discriminator and the
         * serializer's descriptor to the tree decoder.
         */
        @JvmStatic
        fun JsonFormat.decodePolymorphic(
            discriminator: String,
            strategy: JsonNode,
            format: Serializer<*>
        ): Any? {
            val decoder = TreeDecoder(this, strategy, discriminator, format.descriptor)
            return decoder.decodeSerializableValue(format)
        }

        /**
         * Builds an i_2 and stores in its m field an e_2 holding the m_2 block and a scope on the
         * immediate main dispatcher with a supervisor job.
         */
        @JvmStatic
        fun Flow<*>.toLiveData(): i_2 {

            val dispatcher = MainDispatcherHolder.dispatcher

            val context = EmptyCoroutineContext

            val block = m_2(this, null)

            val liveData = i_2()

            val job = Supervisor(null)
            val lazyDispatcher: DefaultScheduler = Dispatchers2.Default
            val supervisorJob = dispatcher.immediate.plus(context).plus(job)

            val scope = CoroutineScope(supervisorJob)
            val disposable = e_2(
                liveData,
                block,
                scope,
                ScreenDependencySupplier(liveData, 5)
            )

            liveData.m = disposable

            // A StateFlow also hands over its current value at once: through k when TaskHub
            // reports the main thread, otherwise through i.
            if (this is StateFlow<*>) {

                val instance = TaskHub.getInstance()
                if (instance.state.isMainThread()) {
                    liveData.k(this.value)
                    return liveData
                }

                liveData.i(this.value)
            }

            return liveData
        }

        /**
         * Works the other way from asDispatcher: it unwraps the non-null executor behind an
         * ExecutorDispatcher, and otherwise wraps the dispatcher in a DispatcherExecutor.
         */
        @JvmStatic
        fun asExecutor(dispatcher: Dispatcher): Executor {

            val coroutineExecutor = dispatcher as? ExecutorDispatcher

            if (coroutineExecutor != null) {
                val unwrappedExecutor = coroutineExecutor.executor

                if (unwrappedExecutor != null) {
                    return unwrappedExecutor
                }
            }

            return DispatcherExecutor(dispatcher)
        }

        /**
         * Creates the coroutine for block with receiver, intercepts it so it runs on the
         * dispatcher in completion's context, and starts it with Unit.
         */
        @JvmStatic
        fun <T> startCoroutine(
            block: suspend (CoroutineBase<T>) -> T,
            receiver: CoroutineBase<T>,
            completion: CoroutineBase<T>
        ) {
            try {

                val continuation =
                    block
                        .createCoroutineUnintercepted(receiver, completion)

                val wrappedContinuation =
                    continuation.intercepted()

                wrappedContinuation.resumeCancellableWith(Result.success(Unit))

            } catch (throwable: Throwable) {
                // A failure while creating or starting the coroutine is reported to completion and
                // also rethrown to the caller.
                completion.resumeWith(Result.failure(throwable))
                throw throwable
            }
        }
    }

    /**
     * Each call gives Gson a new empty ConcurrentHashMap to fill.
     */
    override fun construct(): Any? {
        return ConcurrentHashMap<Any, Any>()
    }
}
