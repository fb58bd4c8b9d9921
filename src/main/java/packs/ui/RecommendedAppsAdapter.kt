package packs.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.q_2
import androidx.recyclerview.widget.RecyclerView
import app.ads.ViewBindingAdapters
import app.list.BaseListingViewHolder
import app.listing.BaseListingAdapter
import app.model.PackUiModel
import app.ads.ModType
import app.ui.binding.SkinItemBinding
import app.ads.setSafeOnClickListener as setSingleClickListener
import mini.moon.recommendation.ItemRecommendedApp
import kotlin.random.Random

class RecommendedAppsAdapter(
    activity: q_2,
    layoutRes: Int,
    contentTypeId: Int,
    @JvmField
    val onItemClick: (PackUiModel) -> Unit
) : BaseListingAdapter<PackUiModel, PackUiModel>(
    activity, PackUiModel.PackDiffCallback(), layoutRes, contentTypeId, "packs_recommended_apps"
) {

    override fun bind(holder: RecyclerView.ViewHolder, item: PackUiModel) {
        // Only holders made by onCreateViewHolder are RawViewHolder; a RecommendedAppViewHolder
        // here would throw ClassCastException.
        val binding = (holder as RawViewHolder).binding
        binding.bind(item)
        holder.itemView.setSingleClickListener { onItemClick(item) }
        // Applies the bound values now instead of at the next frame, so a recycled row does not
        // briefly show its previous item.
        binding.executePendingBindings()
    }


    override fun onCreateRecommendedAppViewHolder(parent: ViewGroup): BaseListingViewHolder {
        val binding = SkinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendedAppViewHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SkinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RawViewHolder(binding)
    }

    class RecommendedAppViewHolder(
        @JvmField
        val binding: SkinItemBinding) : BaseListingViewHolder(binding.root)
    {
        /**
         * Built once per holder, on the first icon load, and reused for later binds.
         */
        val lazyOptions by lazy {
            RequestOptionsHolder.create()
        }

        override fun bindHolder(app: ItemRecommendedApp) {
            super.bindHolder(app)
            val item = PackUiModel(
                id = Random.nextInt(2024),
                name = app.title,
                mod = ModType.ADDON,
                appIconUrl = app.iconUrl
            )

            binding.bind(item)

            val appIconUrl = item.appIconUrl
            // Without an icon URL no image is loaded for this bind.
            if (appIconUrl != null) {
                ViewBindingAdapters.loadImage(binding.ivAppIcon, appIconUrl, lazyOptions)
            }

            // The click passes the original app, not the model built above.
            itemView.setSingleClickListener { onAppClick(app) }

            binding.executePendingBindings()
        }
    }

    class RawViewHolder(@JvmField val binding: SkinItemBinding) : RecyclerView.ViewHolder(binding.root)
}
