/*
 * Holds one coin item parsed by Gson from JSON keys such as "icon_url", with the type field read
 * through GetCoinItemTypeAdapter. Derived getters and withPrice build on the parsed fields, and
 * toMap reduces an item to its id and type string. The nested callback lets a RecyclerView list
 * match items by id and then compare them by full data class equality.
 */
package app.coins

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import mini.moon.core.data.entity.coin.CoinItemType
import mini.moon.core.data.entity.coin.GetCoinItemTypeAdapter

data class GetCoinItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("bonus")
    val bonus: Int,
    @SerializedName("price")
    val price: String,
    @JsonAdapter(GetCoinItemTypeAdapter::class) @SerializedName("type")
    val type: CoinItemType
) {
    val coinId: String
        get() = this.id

    /**
     * The bonus is added on top of the amount, so amount 100 with bonus 20 gives 120.
     */
    val totalAmount: Int
        get() = this.amount + this.bonus

    fun withPrice(price: String): GetCoinItem {
        // Returns a new item that differs only in price and leaves the receiver unchanged.
        return GetCoinItem(this.id, this.iconUrl, this.amount, this.bonus, price, this.type)
    }

    fun toMap(): HashMap<String, String> {
        return hashMapOf(
            "id" to this.id,
            "type" to this.type.value
        )
    }

    class GetCoinItemDiffCallback : DiffUtil.ItemCallback<GetCoinItem>() {
        override fun areItemsTheSame(oldItem: GetCoinItem, newItem: GetCoinItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GetCoinItem, newItem: GetCoinItem): Boolean {
            // Data class equality compares all six constructor properties, so a price change alone
            // marks the contents as changed while the item keeps its identity.
            return oldItem == newItem
        }
    }
}
