/*
 * Feeds the content list with two kinds of rows that share the ModCardBinding layout:
 * ContentUiModel cards and recommended-app cards. BaseListingAdapter calls the two create methods
 * and bindContentItem; the constructor values are forwarded to it unchanged. Content rows use
 * RectangleViewHolder with the fragment's click handler and pick one of three cover frames by mod
 * type. Recommended-app rows bind themselves in RecommendedAppViewHolder.bind, show the ad label,
 * and open the app's recommendation detail on click.
 */
package content.list

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.ModType
import app.ads.setSafeOnClickListener
import app.imageoptions.createImageOptions
import app.extensions.loadImage
import app.listing.BaseListingAdapter
import app.listing.ListingViewHolder
import app.model.ContentUiModel
import app.ui.binding.ModCardBinding
import java.util.UUID
import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.openDetailRecommend
import mini.tools.mcpemods.R

class RecommendedAppAdapter(
    activity: FragmentActivity,
    screenType: Int,
    numberLoadMore: Int,
    val onClickItem: ContentListFragment.ContentClickHandler,
) : BaseListingAdapter<ContentUiModel, RecyclerView.ViewHolder>(activity, ContentUiModel.ContentDiffCallback(), screenType, numberLoadMore, "content_list_recommended_apps", 64) {

    override fun createRecommendedAppViewHolder(listing: ViewGroup): ListingViewHolder {
        val binding: ModCardBinding = ModCardBinding.inflate(
            LayoutInflater.from(listing.context), listing, false
        )
        // Uses the same card layout as content rows, shown in the first-cover style with the ad
        // label visible.
        return RecommendedAppViewHolder(binding)

    }

    override fun createContentViewHolder(listing: ViewGroup): RecyclerView.ViewHolder {
        val binding: ModCardBinding = ModCardBinding.inflate(
            LayoutInflater.from(listing.context), listing, false
        )

        return RectangleViewHolder(binding, onClickItem)
    }

    override fun bindContentItem(holder: RecyclerView.ViewHolder, item: ContentUiModel) {
        // The cast assumes only holders built by createContentViewHolder reach this method; any
        // other holder throws.
        val eHolder = holder as RectangleViewHolder
        val eItem = item
        val eItemmine = eItem.mod
        val eBinding = eHolder.binding
        // For placeholders, invisible keeps a view's space and gone removes it. Building and skin
        // placeholders drop the extra-info group, as their real cards do, while other types keep
        // its space, so a placeholder takes about the height of the real card.
        if (eItem.isEmpty) {
            eBinding.flCover1.isInvisible = true
            eBinding.flCover2.isGone = true
            eBinding.flCover3.isGone = true
            if (eItemmine != ModType.BUILDING && eItemmine != ModType.SKIN) {
                eBinding.tvName.isInvisible = true
                eBinding.groupExtraInfo.isInvisible = true
            } else {
                eBinding.tvName.isInvisible = true
                eBinding.groupExtraInfo.isGone = true
            }
        } else {
            // Building cards use cover 2, skin cards cover 3, and all other types cover 1 with
            // extra info and start-aligned names. Every branch sets every frame, so a recycled
            // holder keeps nothing from the row it showed before.
            if (eItemmine == ModType.BUILDING) {
                eBinding.flCover1.isInvisible = true
                eBinding.flCover2.isVisible = true
                eBinding.flCover3.isGone = true
                eBinding.tvName.isVisible = true
                eBinding.groupExtraInfo.isGone = true
                eBinding.tvName.gravity = Gravity.CENTER_HORIZONTAL
                // Images load only for real items; a placeholder's hidden frames keep whatever
                // image was loaded earlier.
                eBinding.ivThumbnail2.loadImage(eItem.thumbnailUrl, eHolder.imageOptions.value)
            } else if (eItemmine == ModType.SKIN) {
                eBinding.flCover1.isInvisible = true
                eBinding.flCover2.isGone = true
                eBinding.flCover3.isVisible = true
                eBinding.tvName.isVisible = true
                eBinding.groupExtraInfo.isGone = true
                eBinding.tvName.gravity = Gravity.CENTER_HORIZONTAL
                eBinding.ivThumbnail3.loadImage(eItem.thumbnailUrl, eHolder.imageOptions.value)
            } else {
                eBinding.flCover1.isVisible = true
                eBinding.flCover2.isGone = true
                eBinding.flCover3.isGone = true
                eBinding.tvName.isVisible = true
                eBinding.groupExtraInfo.isVisible = true
                eBinding.tvName.gravity = Gravity.START
                eBinding.ivThumbnail1.loadImage(eItem.thumbnailUrl, eHolder.imageOptions.value)
            }
        }
        val price = eItem.price
        // Example: a price of null or 0.0 hides the premium badge, and 1.99 shows it.
        eBinding.ivPremium.isVisible = price != null && price > 0.0
        eBinding.tvName.text = eItem.name
        // Content rows always hide the ad label that recommended-app rows show.
        eBinding.tvAd.isGone = true
        eBinding.tvVersion.text = holder.itemView.context.getString(R.string.content_list_item_version, eItem.supportVersion)
        // A null file size puts an empty string into the size format.
        eBinding.tvSize.text = holder.itemView.context.getString(R.string.content_list_item_size, eItem.fileSize?.toString() ?: "")
        // The listener is replaced on every bind, so a tap reports the item bound at that moment.
        holder.itemView.setSafeOnClickListener {
            eHolder.onClickItem.invoke(eItem)
        }
        // Applies the binding changes now, during this bind, instead of waiting for the next
        // frame.
        eBinding.executePendingBindings()
    }


    class RectangleViewHolder(
        val binding: ModCardBinding,
        val onClickItem: ContentListFragment.ContentClickHandler,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Lazy and stored per holder, so the options are built on first bind and reused on every
         * rebind.
         */
        val imageOptions = lazy {
            createImageOptions(itemView.context)
        }
    }

    class RecommendedAppViewHolder(val binding: ModCardBinding) : ListingViewHolder(binding.root) {

        /**
         * Built once per holder on first use, like the content rows' options.
         */
        val displayOptions = lazy {
            createImageOptions(itemView.context)
        }

        override fun bind(app: ItemRecommendedApp) {
            super.bind(app)
            UUID.randomUUID().mostSignificantBits
            val itemTitle = app.title
            val itemCover = app.coverUrl
            binding.apply {
                flCover1.isVisible = true
                flCover2.isGone = true
                flCover3.isGone = true
                tvName.isVisible = true
                groupExtraInfo.isVisible = true
                tvName.gravity = Gravity.START
                ivThumbnail1.loadImage(itemCover, displayOptions.value)
                ivPremium.isVisible = false
                tvName.text = itemTitle
                // Unlike content rows, the ad label is shown here, and the version slot holds the
                // app's rating.
                tvAd.isGone = false
                tvVersion.text = itemView.context.getString(R.string.common_rating, app.rate.toString())
                // Example: "12MB" becomes "12mb" and then "12"; a value like "12 MB" keeps its
                // trailing space as "12 ".
                tvSize.text = itemView.context.getString(R.string.content_list_item_size, app.size.lowercase().removeSuffix("mb"))
                // Clicks open the recommendation detail for the app's package name instead of
                // going through ContentClickHandler.
                itemView.setSafeOnClickListener {
                    itemView.context.openDetailRecommend(app.packageName)
                }
                executePendingBindings()
            }


        }
    }
}
