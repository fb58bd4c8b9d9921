package scope

/** A screen that owns a dependency scope (the app's fragments). */
interface ScopeComponent
