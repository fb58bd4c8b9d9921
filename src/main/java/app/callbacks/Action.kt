package app.callbacks

/** A value provider, e.g. the bitmap behind a native ad's blurred background. */
typealias Action = () -> Any?
