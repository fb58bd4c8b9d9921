package app.config

/** Where a banner sits on the screen; handed to the banner providers. */
enum class AdPlacement {
    TOP,
    BOTTOM
}
