/*
 * A Segment holding SEGMENT_SIZE atomic slots. When a slot is cleaned, it is overwritten with the
 * CANCELLED marker before cleanPrev runs on this segment.
 */
package app.semaphore

import concurrency.Segment
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.atomic.AtomicReferenceArray

internal class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : Segment<SemaphoreSegment>(id, prev, pointers) {

    /**
     * The array length and maxSlots both read SEGMENT_SIZE, so slot indexes stay within bounds.
     */
    val slots = AtomicReferenceArray<Any?>(SemaphoreConstants.SEGMENT_SIZE)

    override val maxSlots: Int get() = SemaphoreConstants.SEGMENT_SIZE

    override fun onSlotCleaned(index: Int, context: CoroutineContext?) {
        slots.set(index, SemaphoreConstants.CANCELLED)
        cleanPrev()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
