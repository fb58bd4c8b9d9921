/*
 * Holds the state of one particle. Constructor arguments fix its position reference, lifetime,
 * sizes, shape, start time and motion factors. Velocity, frame count, size scale, speed, alpha and
 * the alive flag are vars for an updater to change.
 */
package app.particles

import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Vector

class Particle {
    /**
     * Each particle gets its own zero vector here; it is not taken from the constructor.
     */
    @JvmField
    val startVelocity: Vector = Vector(0f, 0f)
    @JvmField
    val position: Vector
    @JvmField
    val lifetime: Int
    @JvmField
    val startSize: Float
    @JvmField
    val endSize: Float
    @JvmField
    val shape: Shape
    @JvmField
    var startTime: Long
    @JvmField
    val fadeOut: Boolean
    @JvmField
    val gravity: Vector
    @JvmField
    val rotationSpeed: Float
    @JvmField
    val spin: Float
    @JvmField
    val drag: Float
    @JvmField
    val wobble: Float

    @JvmField
    var velocityX: Float = 0f
    @JvmField
    var velocityY: Float = 0f

    @JvmField
    var frameCount: Int
    /**
     * Starts equal to startSize, set in the constructor.
     */
    @JvmField
    var sizeScale: Float
    @JvmField
    var speed: Float = 60.0f

    /**
     * Each instance gets its own default of (0, 0.02).
     */
    @JvmField
    val acceleration: Vector = Vector(0f, 0.02f)

    @JvmField
    var alpha: Int = 255
    @JvmField
    var alive: Boolean = true

    constructor(position: Vector, lifetime: Int, startSize: Float, endSize: Float, shape: Shape, startTime: Long, fadeOut: Boolean, gravity: Vector, rotationSpeed: Float, spin: Float, drag: Float, wobble: Float) {
        this.position = position
        this.lifetime = lifetime
        this.startSize = startSize
        this.endSize = endSize
        this.shape = shape
        this.startTime = startTime
        this.fadeOut = fadeOut
        this.gravity = gravity
        this.rotationSpeed = rotationSpeed
        this.spin = spin
        this.drag = drag
        this.wobble = wobble
        this.sizeScale = startSize
        this.frameCount = 0
    }
}
