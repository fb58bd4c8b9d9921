/*
 * Extends ParticleComponent with emission counters and one shared Random. It turns Size specs into
 * absolute sizes against a reference Rect, and turns RangeSpec values into jittered floats.
 */
package app.particles

import core.ParticleComponent
import spec.RangeSpec
import spec.Size
import spec.Size.Absolute
import spec.Size.Range
import spec.Size.Relative
import app.ads.LayoutMetrics
import android.graphics.Rect
import java.util.Random

class ParticleEmitter(emitterConfig: EmitterConfig, scaleFactor: Float) : ParticleComponent() {
    @JvmField
    var emittedCount: Int = 0
    @JvmField
    var accumulator: Float = 0.0f
    @JvmField
    var spawnTimer: Float = 0.0f
    @JvmField
    val config: EmitterConfig = emitterConfig
    @JvmField
    val scaleFactor: Float = scaleFactor
    @JvmField
    val random: Random = Random()

    /**
     * Range resolves its min and max recursively, so they may be Relative or nested Range; a null
     * value falls through to the throw.
     */
    fun resolveSize(value: Size?, reference: Rect): Absolute {
        if (value is Absolute) {
            return Absolute(value.width, value.height)
        }
        if (value is Relative) {
            // For example, a 200x100 reference with ratios 0.5 and 0.25 gives 100x25.
            return Absolute(reference.width().toFloat() * value.widthRatio.toFloat(), reference.height().toFloat() * value.heightRatio.toFloat())
        }
        if (value !is Range) {
            throw NoWhenBranchMatchedException()
        }
        val minSize = resolveSize(value.min, reference)
        val maxSize = resolveSize(value.max, reference)
        // Width and height each take their own random draw.
        return Absolute(LayoutMetrics.lerp(maxSize.width, minSize.width, this.random.nextFloat(), minSize.width), LayoutMetrics.lerp(maxSize.height, minSize.height, this.random.nextFloat(), minSize.height))
    }

    fun randomizeRange(range: RangeSpec): Float {
        if (!range.enabled) {
            return 0f
        }
        // The result lies in base ± scale*base; for example, base 10, scale 0.2 and draw 0.75 give
        // 0.2*10*0.5+10 = 11.
        return range.scale * range.base * ((this.random.nextFloat() * 2.0f) - 1.0f) + range.base
    }
}
