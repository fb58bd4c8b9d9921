package recommendation

/** Holds the remote config the recommendations read their sizes from. */
open class PacksViewModelHolder(val remoteConfig: Lazy<Any?>)
