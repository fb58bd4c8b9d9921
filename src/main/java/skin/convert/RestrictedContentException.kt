package skin.convert

/** A catalogue page holds an item whose name or description is restricted by remote config. */
class RestrictedContentException(message: String) : Exception(message)
