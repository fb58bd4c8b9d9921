/*
 * Gson model for restricted-content settings read from JSON, exposed through plain getters that
 * may return null.
 */
package app.ads

import com.google.gson.annotations.SerializedName

/**
 * The secondary constructor always leaves strict mode null and ignores mask bit 1. For example,
 * mask 6 clears the image and the names but keeps the descriptions.
 */
data class RestrictedContent(
    @SerializedName("is_enabled_strict_mode") private val isEnabledStrictMode: Boolean? = null,
    @SerializedName("image_url") private val imageUrl: String? = null,
    @SerializedName("names") private val names: List<String>? = null,
    @SerializedName("descriptions") private val descriptions: List<String>? = null
) {
    // Cada bit de la máscara deja en null un valor: 2 la imagen, 4 los nombres, 8 las descripciones
    constructor(names: List<String>?, descriptions: List<String>?, mask: Int) : this(
        null,
        if ((mask and 2) != 0) null else "https://images.example/restricted-content",
        if ((mask and 4) != 0) null else names,
        if ((mask and 8) != 0) null else descriptions
    )

    fun getDescriptions() = descriptions
    fun getImageUrl() = imageUrl
    fun getNames() = names
    fun getEnabledStrictMode() = isEnabledStrictMode
}
