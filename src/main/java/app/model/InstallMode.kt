package app.model

/** What the launcher does with a skin once the usage limit allows it. */
enum class InstallMode {
    INSTALL,
    GALLERY
}
