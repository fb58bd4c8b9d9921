package ads.callbacks

import mini.moon.ads.NativeAdLoader
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Untyped holder. Callers must cast cache and key back to the types the chosen constructor stored.
 */
class CacheSlot {
    @JvmField val cache: Any
    @JvmField val key: Serializable

    // Creates a slot holding two counters instead of a loader and key.
    constructor() {
        cache = AtomicInteger()
        key = AtomicInteger()
    }

    constructor(cache: NativeAdLoader, key: String) {
        this.cache = cache
        this.key = key
    }
}
