/*
 * Creates each SemaphoreSegment from the given id and previous segment, starting its pointer count
 * at 0; CREATE_SEGMENT is the one shared instance.
 */
package app.semaphore

internal class SegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        val CREATE_SEGMENT = SegmentFactory()
    }
}
