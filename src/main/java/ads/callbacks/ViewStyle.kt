package ads.callbacks

/** The attr ad_size of a NativeAdView; the ordinals are the attr's enum values (default 1). */
enum class ViewStyle {
    SMALL,
    MEDIUM,
    FULL_SCREEN,
    COLLAPSIBLE
}
