package packs.ui

/** Quick filters of the packs screen, each opening a content list. */
enum class Navigation {
    VIEW_NEW,
    VIEW_PREMIUM,
    VIEW_FAVORITE,
    VIEW_DOWNLOADED,
}
