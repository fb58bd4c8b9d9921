/*
 * Holds the semaphore's tuning values and slot markers. MAX_SPIN_CYCLES and SEGMENT_SIZE come from
 * named kotlinx.coroutines system properties. The four markers tag the states of a slot.
 */
package app.semaphore

import concurrency.Marker
import props.SystemProps

internal object SemaphoreConstants {
    val MAX_SPIN_CYCLES = SystemProps.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles")
    val PERMIT = Marker("PERMIT")
    val TAKEN = Marker("TAKEN")
    val BROKEN = Marker("BROKEN")
    val CANCELLED = Marker("CANCELLED")

    val SEGMENT_SIZE = SystemProps.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize")
}
