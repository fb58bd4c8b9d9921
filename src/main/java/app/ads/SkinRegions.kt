package app.ads

/**
 * Texture regions of the skin parts the skin converter draws, each as its six faces in the order
 * front, right, back, left, top, bottom (x, y, width, height in texture pixels). The numbers are
 * those of the face factories in this package: HEAD = PaddingHelper.getPaddingFor, HAT =
 * AdsUtils.dimensionsFor, HEAD128 = SkinFragment.makeHeaderSpec, HAT128 =
 * DeviceTypeHelper.createLayoutSpec (the 128-pixel skins have twice the coordinates).
 */
enum class SkinRegions(@JvmField val insets: Array<Insets>) {
    HEAD(faces(8, intArrayOf(8, 8, 0, 8, 24, 8, 16, 8, 8, 0, 16, 0))),
    HAT(faces(8, intArrayOf(40, 8, 32, 8, 56, 8, 48, 8, 40, 0, 48, 0))),
    HEAD128(faces(16, intArrayOf(16, 16, 0, 16, 48, 16, 32, 16, 16, 0, 32, 0))),
    HAT128(faces(16, intArrayOf(80, 16, 64, 16, 112, 16, 96, 16, 80, 0, 96, 0))),
}

/** Six square faces of the given size from their (x, y) corners. */
private fun faces(size: Int, corners: IntArray): Array<Insets> =
    Array(6) { Insets(corners[2 * it], corners[2 * it + 1], size, size) }
