/*
 * Renders ItemRecommendedApp rows in a RecyclerView and passes taps to AppClickListener instances.
 * ListAdapter keeps the current list and uses diffCallback to work out which rows changed when a
 * new list is submitted. onBindViewHolder then fills the text views, loads the icon and cover
 * images with Glide and attaches click listeners. AppViewHolder.bind opens the app's page in the
 * Play Store app and logs a click event tagged with the package name.
 */
package mini.moon.recommendation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import extensions.ContextAnalytics
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import recommendations.AppClickListener

/**
 * Callers can swap the row layout through layoutRes, but any replacement must contain every view
 * id that onBindViewHolder looks up.
 */
class RecommendedAppAdapter(
    @LayoutRes
    private val layoutRes: Int = R.layout.item_recommended_app,
) : ListAdapter<ItemRecommendedApp, RecommendedAppAdapter.AppViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            layoutRes,
            parent,
            false,
        )

        return AppViewHolder(view)
    }

    /**
     * Views are looked up by id on every bind, and the !! on each required view throws if the row
     * layout lacks it, while buttonDownload is optional and is skipped when absent.
     */
    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.textAppTitle)!!.text =
            app.title
        holder.itemView.findViewById<TextView>(R.id.textDescription)!!.text =
            app.description
        holder.itemView.findViewById<TextView>(R.id.textRate)!!.text =
            app.rate.toString()
        holder.itemView.findViewById<TextView>(R.id.textSize)!!.text =
            app.size

        // An error drawable replaces the image if loading fails, and loading into the same
        // ImageView replaces any earlier Glide request on it, so a recycled row does not keep a
        // previous app's image.
        Glide.with(holder.itemView)
            .applyDefaultRequestOptions(
                GlideRequestOptions().error(R.drawable.ic_error_image)
            )
            .load(app.iconUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.imageAvatar)!!)

        Glide.with(holder.itemView)
            .applyDefaultRequestOptions(
                GlideRequestOptions().error(R.drawable.ic_error_image)
            )
            .load(app.coverUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.imageCover)!!)

        // Each bind creates three separate AppClickListener instances, one for the row and one for
        // each download control, and all of them carry the same holder and app.
        holder.itemView.setOnClickListener(AppClickListener(holder, app))
        holder.itemView.findViewById<View?>(R.id.buttonDownload)
            ?.setOnClickListener(AppClickListener(holder, app))
        holder.itemView.findViewById<ImageView>(R.id.imageDownload)!!
            .setOnClickListener(AppClickListener(holder, app))
    }

    class AppViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        fun bind(app: ItemRecommendedApp) {
            val context = itemView.context

            val url = "market://details?id=" + app.packageName
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.setPackage("com.android.vending") // Ưu tiên mở bằng Google Play

            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Google Play not found", Toast.LENGTH_SHORT).show()
            }
            // The analytics event is logged whether or not the store page could be opened.
            val eventContext = itemView.context
            val params = hashMapOf("package_name" to app.packageName)
            if (eventContext != null) {
                val logger = ContextAnalytics.getLogger(eventContext)
                val bundle = Bundle()
                // Each map entry becomes a string extra, so the bundle carries the single key
                // package_name.
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                logger.tracker().logEvent(bundle, "event_click_download_more_app")
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ItemRecommendedApp>() {
            override fun areItemsTheSame(
                oldItem: ItemRecommendedApp,
                newItem: ItemRecommendedApp
            ): Boolean {
                // Item identity is the combination of title, icon URL, description, rate and size,
                // and coverUrl and packageName are not compared, so entries that differ only in
                // those count as the same item and areContentsTheSame then decides whether the row
                // is rebound.
                return (oldItem.title == newItem.title) && (oldItem.iconUrl == newItem.iconUrl) && (oldItem.description == newItem.description) && (oldItem.rate == newItem.rate) && (oldItem.size == newItem.size)
            }

            override fun areContentsTheSame(
                oldItem: ItemRecommendedApp,
                newItem: ItemRecommendedApp
            ): Boolean {
                // Data-class equals compares all seven fields, so any change, including to
                // coverUrl or packageName, triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
