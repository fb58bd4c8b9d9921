package app.unsigned

// These names stand for the Kotlin standard library's own types (the shrinker renamed them).
// Kotlin callers keep their imports; Java callers import kotlin.Pair, kotlin.Unit, kotlin.Lazy.
typealias Pair2<A, B> = kotlin.Pair<A, B>
typealias Lazy<T> = kotlin.Lazy<T>
typealias Lazy2<T> = kotlin.Lazy<T>
typealias LazyMode = kotlin.LazyThreadSafetyMode
typealias Unit = kotlin.Unit
