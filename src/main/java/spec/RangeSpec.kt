package spec

/** A value that varies around [base] by up to [scale] times it, when [enabled]. */
class RangeSpec(val enabled: Boolean = true, val base: Float = 1f, val scale: Float = 0f)
