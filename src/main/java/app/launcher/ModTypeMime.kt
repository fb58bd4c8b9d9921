package app.launcher

import app.ads.ModType

/** MIME type of a content file offered to the game: a skin is a PNG, worlds and packs are archives. */
val ModType.mimeType: String
    get() = if (this == ModType.SKIN) "image/png" else "application/octet-stream"
