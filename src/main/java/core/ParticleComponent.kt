package core

/**
 * Base of the particle emitters (app.particles.ParticleEmitter): an emitter counts what it has
 * emitted itself; the base holds nothing.
 */
open class ParticleComponent
