package ads.callbacks

/** What an ad slot currently shows. */
enum class AdType {
    BANNER,
    NATIVE
}
