package app.blurring

/** Blur settings: the radius (also the downscale factor) and the source size in pixels. */
class BlurConfig {
    var radius: Int = 1
    var width: Int = 0
    var height: Int = 0
}
