package holders

/** Holds a recommended-app row (an app.listing.Listing.App). */
interface AppHolder {
    fun getApp(): Any?
}
