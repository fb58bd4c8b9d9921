package app.ads

/** A rectangle of a skin texture: its left/top corner and its size, in pixels. */
class Insets(
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val width: Int,
    @JvmField val height: Int
)
