/*
 * Holds the list of coin items parsed from the JSON "items" key.
 */
package app.coins

import com.google.gson.annotations.SerializedName

data class GetCoinsConfig(
    @SerializedName("items")
    val items: List<GetCoinItem>
)
