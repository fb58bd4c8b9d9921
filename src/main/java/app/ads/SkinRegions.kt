package app.ads

/**
 * Regions of a skin texture, each with its six faces (index 0..5 = face 1..6), as the region
 * helpers give them: 64×64 skins and their 128×128 versions.
 */
enum class SkinRegions(@JvmField val insets: Array<Insets>) {
    HEAD(faces(PaddingHelper::getPaddingFor)),
    HAT(faces(AdsUtils::dimensionsFor)),
    HEAD128(faces(SkinFragment::makeHeaderSpec)),
    HAT128(faces(DeviceTypeHelper::createLayoutSpec));
}

private fun faces(face: (Int) -> Insets): Array<Insets> = Array(6) { face(it + 1) }
