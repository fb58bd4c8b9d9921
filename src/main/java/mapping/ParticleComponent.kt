package mapping

/** Base of the model mappers (MapTileMapper, InstalledAppMapper); kind names the mapper. */
open class ParticleComponent(val kind: Int)
