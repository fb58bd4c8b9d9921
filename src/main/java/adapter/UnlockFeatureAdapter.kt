/*
 * Lists feature names, one row per string, in the item_feature_unlock_view layout. Each bind only
 * sets the row's text from the list entry at that position, and the row count is the list size, so
 * an empty list shows no rows.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mini.moon.iapv4.R

/** The features premium unlocks, one checked row each. */
class UnlockFeatureAdapter(private val features: List<String>) : RecyclerView.Adapter<UnlockFeatureAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_unlock)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feature_unlock_view, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = features[position]
    }

    override fun getItemCount() = features.size
}
