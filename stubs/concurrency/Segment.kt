// Stand-in for kotlinx.coroutines.internal.Segment (internal to kotlinx-coroutines-core) under the name
// app.semaphore.SemaphoreSegment extends: a numbered node of a linked list of slot arrays, with the
// members SemaphoreSegment overrides or calls.
package concurrency

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

abstract class Segment<S : Segment<S>>(val id: Long, prev: S?, pointers: Int) {
    private val prevRef = AtomicReference(prev)
    val pointers = AtomicInteger(pointers)

    val prev: S? get() = prevRef.get()

    /** Number of slots in this segment. */
    abstract val maxSlots: Int

    /** Called when the slot at [index] was cancelled. */
    abstract fun onSlotCleaned(index: Int, context: CoroutineContext?)

    /** Forgets the previous segment, so it can be collected. */
    fun cleanPrev() {
        prevRef.lazySet(null)
    }
}
