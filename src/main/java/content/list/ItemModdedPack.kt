package content.list

/** A raw content row as the repository gives it, before it is mapped for display. */
typealias ItemModdedPack = app.ads.ContentEntity
