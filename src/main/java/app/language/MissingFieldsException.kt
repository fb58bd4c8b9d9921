package app.language

/**
 * Exception listing the [missingFields] that were absent from the input during deserialization.
 */
public class MissingFieldsException(
    public val missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldsException?,
) : K5.j_2(message, cause)
