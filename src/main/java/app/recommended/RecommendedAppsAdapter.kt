/*
 * Recycler adapter built on BaseAdapter, with HomeUiModel items compared by HomeDiffCallback. It
 * supplies two holder kinds that inflate the same home_item layout. BindingViewHolder binds
 * HomeUiModel entries directly. AppViewHolder first turns an ItemRecommendedApp into a HomeUiModel
 * and then binds it. Each holder creates its ItemCallback lazily, and clicks go through a
 * single-click wrapper.
 */
package app.recommended

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity as q_2
import androidx.recyclerview.widget.RecyclerView

import app.ads.HomeType
import app.listing.BaseAdapter
import app.listing.BaseViewHolder
import app.model.HomeUiModel
import app.ui.binding.ImageTextItemBinding
import app.ads.setSafeOnClickListener as setSingleClickListener
import callback.ItemCallback

import mini.moon.recommendation.ItemRecommendedApp
import mini.tools.mcpemods.R

import java.util.UUID

class RecommendedAppsAdapter(
  owner: q_2,
  itemWidth: Int,
  itemHeight: Int,
  val itemClickListener: HomeFragment.MenuItemClickHandler
) : BaseAdapter<HomeUiModel>(
  owner = owner,
  diffCallback = HomeUiModel.HomeDiffCallback(),
  itemWidth = itemWidth,
  itemHeight = itemHeight,
  scope = "home_recommended_apps",
  maxCacheSize = 64
) {

  class BindingViewHolder(val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created on the first bind and reused for every later bind of this holder, so rebinding does
     * not build a new callback.
     */
    val lazyValue: Lazy<ItemCallback> = lazy {
      ItemCallback(binding)
    }
  }

  override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return AppViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_item, parent, false))
  }

  override fun createBindingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return BindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.home_item, parent, false))
  }

  override fun bind(holder: RecyclerView.ViewHolder, data: HomeUiModel?) {
    // holder must come from createBindingViewHolder, and a null data throws
    // IllegalArgumentException.
    val holder = holder as BindingViewHolder
    val data = requireNotNull(data)
    val callback = holder.lazyValue.value
    val binding = holder.binding
    binding.callback = callback
    binding.item = data
    // The listener is replaced on each bind, so a recycled holder reports the item it currently
    // shows.
    holder.itemView.setSingleClickListener {
      itemClickListener.onItemClick(data)
    }
    // Applies callback and item at once instead of on the next frame, so a recycled view does not
    // draw its previous item.
    binding.executePendingBindings()
  }

  class AppViewHolder(val binding: ImageTextItemBinding) : BaseViewHolder(binding.root) {

    val lazyValue: Lazy<ItemCallback> = lazy {
      ItemCallback(binding)
    }

    override fun bind(app: ItemRecommendedApp) {
      super.bind(app)
      // A new random id is made on every bind, so the same app gets a different id each time. The
      // package name goes into data and isAd is true.
      val data = HomeUiModel(
        id = UUID.randomUUID().toString(),
        type = HomeType.APP,
        name = app.title,
        thumbnailUrl = app.iconUrl,
        data = app.packageName,
        isAd = true
      )
      val callback = lazyValue.value
      val binding = binding
      binding.callback = callback
      binding.item = data
      itemView.setSingleClickListener {
        // Clicks pass the original app to onAppClick, not the model built above.
        onAppClick(app)
      }
      binding.executePendingBindings()
    }
  }
}
