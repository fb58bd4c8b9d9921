package coroutines

import androidx.lifecycle.e_2
import androidx.lifecycle.i_2
import androidx.lifecycle.m_2
import async.CoroutineBase
import async.CoroutineScopes
import async.Dispatcher
import async.DispatcherExecutor
import async.Dispatchers2
import async.ExecutorDispatcher
import async.ExecutorDispatcherImpl
import async.Supervisor
import com.google.gson.internal.ObjectConstructor
import common.Flow
import common.StateFlow
import continuations.LazyFactory
import dispatch.MainDispatcherHolder
import dispatch.resumeCancellable
import json.JsonFormat
import json.JsonNode
import jsontree.TreeDecoder
import app.home.listeners.ScreenDependencySupplier
import scheduling.DefaultScheduler
import app.language.Serializer
import suspending.SuspendLambdaBase
import app.task2.TaskHub
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineAdapters : ObjectConstructor<Any?> {

    companion object {

        @JvmStatic
        fun asDispatcher(executor: Executor): Dispatcher {

            // A DispatcherExecutor is unwrapped to its dispatcher, so converting back and forth
            // does not stack wrappers. If no dispatcher is held, it is wrapped like any other
            // executor.
            val concurrentDispatchers = executor as? DispatcherExecutor
            if (concurrentDispatchers != null) {
                val optimizedExecutor = concurrentDispatchers.dispatcher

                if (optimizedExecutor != null) {
                    return optimizedExecutor
                }
            }

            return ExecutorDispatcherImpl(executor)
        }

        @JvmStatic
        fun JsonFormat.decodePolymorphic(
            discriminator: String,
            strategy: JsonNode,
            format: Serializer
        ): Any? {
            // The discriminator and the serializer's descriptor together pick the concrete type
            // read from the tree.
            val decoder = TreeDecoder(this, strategy, discriminator, format.getDescriptor())
            return decoder.decode(format)
        }

        @JvmStatic
        fun Flow<*>.toLiveData(): i_2<Any?> {

            val dispatcher = MainDispatcherHolder.dispatcher

            val context = EmptyCoroutineContext

            val block = m_2(this, null)

            val liveData = i_2<Any?>()

            val job = Supervisor(null)
            val lazyDispatcher: DefaultScheduler = Dispatchers2.defaultDispatcher
            // Updates go through the immediate main dispatcher under a Supervisor job.
            val supervisorJob = dispatcher.getImmediate().plus(context).plus(job)

            val scope = CoroutineScopes.create(supervisorJob)
            val disposable = e_2(
                liveData,
                block,
                scope,
                ScreenDependencySupplier(liveData, 5)
            )

            liveData.m = disposable

            // A StateFlow already holds a value, so the LiveData is seeded with it. The value goes
            // through k on the main thread and through i on other threads.
            if (this is StateFlow<*>) {

                val instance = TaskHub.getInstance()
                if (instance.state.isMainThread()) {
                    liveData.k(this.getValue())
                    return liveData
                }

                liveData.i(this.getValue())
            }

            return liveData
        }

        @JvmStatic
        fun asExecutor(dispatcher: Dispatcher): Executor {

            // This mirrors asDispatcher: the original executor is returned when one is held,
            // otherwise the dispatcher is wrapped.
            val coroutineExecutor = dispatcher as? ExecutorDispatcher

            if (coroutineExecutor != null) {
                val unwrappedExecutor = coroutineExecutor.getExecutor()

                if (unwrappedExecutor != null) {
                    return unwrappedExecutor
                }
            }

            return DispatcherExecutor(dispatcher)
        }

        @JvmStatic
        fun <T> startCoroutine(
            block: suspend (CoroutineBase<T>) -> T,
            receiver: CoroutineBase<T>,
            completion: CoroutineBase<T>
        ) {
            try {

                val continuation =
                    (block as SuspendLambdaBase)
                        .create(receiver, completion)

                val wrappedContinuation =
                    LazyFactory.intercepted(continuation)

                resumeCancellable(wrappedContinuation, Unit)

            } catch (throwable: Throwable) {
                completion.resumeWith(Result.failure(throwable))
                throw throwable
            }
        }
    }

    override fun construct(): Any? {
        // Each call returns a new, empty map.
        return ConcurrentHashMap<Any, Any>()
    }
}
