package spec

/**
 * Where or how large a particle spawn area is: in pixels, as ratios of the drawing area, or a
 * random value between two sizes.
 */
sealed class Size {
    class Absolute(val width: Float, val height: Float) : Size()

    class Relative(val widthRatio: Double, val heightRatio: Double) : Size()

    class Range(val min: Size, val max: Size) : Size()
}
