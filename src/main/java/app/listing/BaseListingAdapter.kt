package app.listing

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.openDetailRecommend

/**
 * Holder of a recommended-app row: bind keeps the app, a tap opens its store page.
 */
open class ListingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var app: ItemRecommendedApp? = null
        private set

    open fun bind(app: ItemRecommendedApp) {
        this.app = app
    }

    open fun bindHolder(app: ItemRecommendedApp) = bind(app)

    open fun onAppClick(app: ItemRecommendedApp) {
        itemView.context.openDetailRecommend(app.packageName)
    }
}

typealias BaseViewHolder = ListingViewHolder

/**
 * List of items (Listing.Item) that may also hold recommended-app rows (Listing.App). Subclasses
 * make and bind the item rows and make the app rows' holders; each hook is read under either of
 * the names the adapters use. owner is the screen the list lives in; the numbers and the scope
 * describe the screen's list (cell size or screen type, load-more count, the recommendation cache).
 */
abstract class BaseListingAdapter<T, VH : RecyclerView.ViewHolder>(
    val owner: LifecycleOwner?,
    diffCallback: DiffUtil.ItemCallback<Any>,
    val itemWidth: Int = 0,
    val itemHeight: Int = 0,
    val scope: String? = null,
    val maxCacheSize: Int = 0,
) : ListAdapter<Listing<T>, RecyclerView.ViewHolder>(ListingDiff(diffCallback)) {

    open fun createRecommendedAppViewHolder(parent: ViewGroup): ListingViewHolder = onCreateRecommendedAppViewHolder(parent)
    open fun onCreateRecommendedAppViewHolder(parent: ViewGroup): ListingViewHolder = createViewHolder(parent)
    open fun createViewHolder(parent: ViewGroup): ListingViewHolder = throw UnsupportedOperationException("no app rows")

    open fun createContentViewHolder(parent: ViewGroup): VH = onCreateViewHolder(parent)
    open fun onCreateViewHolder(parent: ViewGroup): VH = createBindingViewHolder(parent)
    open fun createBindingViewHolder(parent: ViewGroup): VH = throw UnsupportedOperationException("no item rows")

    open fun bindContentItem(holder: VH, item: T) = bind(holder, item)
    open fun bind(holder: VH, item: T) {}

    override fun getItemViewType(position: Int): Int = if (getItem(position) is Listing.App) TYPE_APP else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_APP) createRecommendedAppViewHolder(parent) else createContentViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is Listing.App -> (holder as ListingViewHolder).bind(row.info)
            is Listing.Item -> bindContentItem(holder as VH, row.data as T)
            else -> {}
        }
    }

    /** Shows these items (in this order) as the list. */
    fun submitItems(items: List<T>) = submitList(items.map { Listing.Item(it) })

    @JvmName("submitItemList")
    fun submitList(items: List<T>) = submitItems(items)
    fun setItems(items: List<T>) = submitItems(items)
    fun submit(items: List<T>) = submitItems(items)
    fun submitWithNativeAds(items: List<T>) = submitItems(items)

    /** Redraws every row. */
    fun refresh() = notifyDataSetChanged()

    /** Drops the rows when the screen goes away. */
    fun release() = submitList(null as List<Listing<T>>?)

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_APP = 1
    }
}

typealias BaseAdapter<T> = BaseListingAdapter<T?, RecyclerView.ViewHolder>

/** Compares rows: items through the list's own callback, apps and ads by id. */
class ListingDiff<T>(private val items: DiffUtil.ItemCallback<Any>) : DiffUtil.ItemCallback<Listing<T>>() {
    override fun areItemsTheSame(oldItem: Listing<T>, newItem: Listing<T>): Boolean = when {
        oldItem is Listing.Item && newItem is Listing.Item ->
            if (oldItem.data == null || newItem.data == null) oldItem.data == newItem.data
            else items.areItemsTheSame(oldItem.data, newItem.data)
        oldItem is Listing.App && newItem is Listing.App -> oldItem.id == newItem.id
        oldItem is Listing.Ad && newItem is Listing.Ad -> oldItem.id == newItem.id
        else -> oldItem is Listing.Empty && newItem is Listing.Empty
    }

    override fun areContentsTheSame(oldItem: Listing<T>, newItem: Listing<T>): Boolean =
        if (oldItem is Listing.Item && newItem is Listing.Item && oldItem.data != null && newItem.data != null)
            items.areContentsTheSame(oldItem.data, newItem.data)
        else oldItem == newItem
}

/**
 * A plain list of items: subclasses make the holders (createViewHolder or onCreateViewHolder) and
 * bind them (bindItem or onBindItem). The numbers and the key describe the screen's list.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(
    val owner: LifecycleOwner?,
    diffCallback: DiffUtil.ItemCallback<T>,
    val first: Int = 0,
    val second: Int = 0,
    val key: String? = null,
    val third: Int = 0,
) : ListAdapter<T, VH>(diffCallback) {

    open fun createViewHolder(parent: ViewGroup): VH = onCreateViewHolder(parent)
    open fun onCreateViewHolder(parent: ViewGroup): VH = throw UnsupportedOperationException("no rows")

    open fun bindItem(viewHolder: VH, item: T) = onBindItem(viewHolder, item)
    open fun onBindItem(holder: VH, item: T?) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) = bindItem(holder, getItem(position))

    fun setItems(items: List<T>) = submitList(items)
    fun pushItem(items: List<T>) = submitList(items)
    fun submitItems(items: List<T>) = submitList(items)
}
