/*
 * Sealed variants typed by T: Ad and App take a random UUID id unless one is given, Item wraps
 * nullable data, Empty holds nothing and, not being a data class, compares by identity.
 */
package app.listing

import java.util.UUID

import mini.moon.recommendation.ItemRecommendedApp

sealed class Listing<T> {

    data class Ad<T>(val id: String = UUID.randomUUID().toString()) : Listing<T>()

    data class App<T>(val id: String, val info: ItemRecommendedApp) : Listing<T>() {
        constructor(info: ItemRecommendedApp) : this(UUID.randomUUID().toString(), info)
    }

    data class Item<T>(val data: T?) : Listing<T>()

    class Empty<T> : Listing<T>()
}
