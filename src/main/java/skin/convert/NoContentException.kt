package skin.convert

/** A first catalogue page came back empty. */
class NoContentException(message: String) : Exception(message)
