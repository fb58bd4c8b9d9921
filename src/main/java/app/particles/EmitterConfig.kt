/*
 * Holds a mutable timestamp and float value, both zero initially.
 */
package app.particles

class EmitterConfig {
    @JvmField
    var timestamp: Long = 0
    @JvmField
    var value: Float = 0f
}
