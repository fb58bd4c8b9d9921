package app.ui2

/**
 * How BaseActivity draws the status bar: DARK sets the light-status-bar flag (dark icons on the
 * given colour), LIGHT lays the content out under a transparent or coloured bar.
 */
enum class StatusBarStyle {
    DARK,
    LIGHT
}
