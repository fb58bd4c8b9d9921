package U7

import V7.EmissionSettings
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position

/**
 * Konfetti's `Party` (konfetti-core) built from the three things the reward success screen gives:
 * its colors, where the confetti starts and the emission settings; the rest keeps Party's defaults.
 */
fun ConfettiParty(colors: List<Int>, position: Position, emission: EmissionSettings): Party =
    Party(colors = colors, position = position, emitter = emission.toEmitterConfig())

/** Konfetti's `Position` under the name the reward success screen uses. */
object SpawnPosition {
    /** Horizontally centred, at [y] (a fraction of the view's height) from the top. */
    fun Relative(y: Double): Position = Position.Relative(0.5, y)
}
