package app.language

import kotlinx.serialization.SerializationException

/**
 * Exception listing the [missingFields] that were absent from the input during deserialization.
 */
public class MissingFieldsException(
    public val missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldsException?,
) : SerializationException(message, cause)
