package app.ui2

/**
 * Direction of a screen's enter and exit transition (put in intents as "arg_transition").
 */
enum class SlideOrientation {
    HORIZONTAL,
    VERTICAL
}
