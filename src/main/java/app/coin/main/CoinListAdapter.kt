/*
 * Shows coin offers in a RecyclerView list: onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder fills it with the item, a Glide-loaded icon, an amount label and an optional
 * description. The amount label depends on whether the item is an ad reward. The description
 * depends on the ad type or the bonus count. Lists go in through setItems, and the diff callback
 * from GetCoinItem works out which rows change.
 */
package app.coin.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfoItemBinding
import app.coins.GetCoinItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mini.moon.core.R
import mini.moon.core.data.entity.coin.CoinItemType
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity.CoinItemClickHandler

class CoinListAdapter(
    private val itemClickListener: CoinItemClickHandler
) : ListAdapter<GetCoinItem, CoinListAdapter.CoinViewHolder>(GetCoinItem.GetCoinItemDiffCallback()) {

    class CoinViewHolder(val binding: InfoItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built on the first bind and then reused for every later bind of this holder, so recycled
         * rows don't allocate new options.
         */
        val requestOptions by lazy {
            RequestOptions().centerCrop()
        }
    }

    /**
     * Each element is cast to GetCoinItem, so a list with any other element type throws
     * ClassCastException before anything is submitted.
     */
    fun setItems(items: List<*>) = submitList(items.map { it as GetCoinItem })

    override fun onBindViewHolder(holder: CoinViewHolder, position: Int) {
        val coinItem = getItem(position)
        val itemClickListener = itemClickListener
        with(holder) {
            binding.setItem(coinItem)
            val context = itemView.context
            Glide.with(context).load(coinItem.iconUrl).apply(requestOptions).into(binding.iconView)
            // For example, an AD item with amount 3 gets the plural free-coins string, and amount
            // 1 or 0 gets the singular one; non-ad items follow the same split with the
            // coin-amount strings.
            val value = when (coinItem.type) {
                CoinItemType.AD -> {
                    if (coinItem.amount > 1) {
                        context.getString(R.string.common_get_free_coins, coinItem.amount)
                    } else {
                        context.getString(R.string.common_get_free_coin, coinItem.amount)
                    }
                }

                else -> {
                    if (coinItem.amount > 1) {
                        context.getString(R.string.common_coin_amount_plural, coinItem.amount)
                    } else {
                        context.getString(R.string.common_coin_amount_singular, coinItem.amount)
                    }
                }
            }
            binding.valueText.text = value

            binding.tvDescription.also { titleText ->
                val title = when {
                    coinItem.type == CoinItemType.AD -> {
                        context.getString(R.string.common_watch_ad)
                    }

                    coinItem.bonus > 1 -> {
                        context.getString(R.string.common_bonus_coins, coinItem.bonus)
                    }

                    coinItem.bonus > 0 -> {
                        context.getString(R.string.common_bonus_coin, coinItem.bonus)
                    }

                    else -> {
                        ""
                    }
                }.takeIf { it.isNotBlank() }

                title?.let {
                    titleText.text = it
                }

                // Visibility is set both ways on every bind because recycled views keep the state
                // of the item they showed before.
                titleText.visibility = if (title != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // A new listener is made on each bind and captures this position's item, so a recycled
            // row never reports the item it showed earlier.
            itemView.setOnClickListener(ItemClickListener(itemClickListener, coinItem))
            // Applies the data-bound item right away instead of on the next frame, so the row is
            // complete before it is laid out.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoinViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate<InfoItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.get_coin_item,
            parent,
            false,
            null
        )
        return CoinViewHolder(binding)
    }
}
