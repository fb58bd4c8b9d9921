package app.ui.page

/** A page of the app (a fragment hosting a screen's view model); AppLambda kind 2 opens the purchase screen from it. */
typealias PageFragment = app.ui.base.ScreenHost<*>
