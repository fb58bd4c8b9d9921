package V7

import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig

/**
 * Konfetti's emitter settings (konfetti-core `EmitterConfig`) under the name the reward success
 * screen uses: how long confetti is emitted and how many pieces per millisecond.
 */
class EmissionSettings {
    var durationMillis: Long = 0L
    var rate: Float = 0f

    fun toEmitterConfig(): EmitterConfig =
        EmitterConfig(Emitter(durationMillis, TimeUnit.MILLISECONDS)).also { it.amountPerMs = rate }
}
