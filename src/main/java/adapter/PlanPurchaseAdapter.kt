/*
 * Shows subscription plans as cards and keeps one selected index. Binding fills in the plan's
 * duration, price and badge flag, and picks the card background by comparing the position with
 * selectedPosition. A tap moves selectedPosition, redraws every card, then passes the plan and its
 * index to the callback.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mini.moon.iapv4.R
import subscription.model.SubscriptionPlan

/**
 * The plan cards: period, price and the best-offer badge; the chosen card is highlighted. A tap
 * chooses the plan and tells [onPlanClick].
 */
class PlanPurchaseAdapter(
    private val plans: List<SubscriptionPlan>,
    private val onPlanClick: (SubscriptionPlan, Int) -> Unit
) : RecyclerView.Adapter<PlanPurchaseAdapter.ViewHolder>() {

    /**
     * Starts at the last plan flagged selected, so for flags false, true, true it starts at 2.
     * With none flagged, indexOfLast gives -1 and no card is highlighted until a tap.
     */
    private var selectedPosition = plans.indexOfLast { it.selected }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tv_value_time)!!
        val price: TextView = view.findViewById(R.id.tv_value_price)!!
        val badge: TextView = view.findViewById(R.id.tv_best_value)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_purchase_value_view, parent, false))

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = plans[position]
        holder.time.text = plan.duration
        holder.price.text = plan.price
        // INVISIBLE rather than GONE keeps the badge's space in the layout whether or not it
        // shows.
        holder.badge.visibility = if (plan.showBadge) View.VISIBLE else View.INVISIBLE
        holder.itemView.setBackgroundResource(
            if (position == selectedPosition) R.drawable.background_plan_selected else R.drawable.background_plan_unselect
        )
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured from the bind; NO_POSITION
            // means the holder has no current position, and the tap is ignored.
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = clicked
            // A whole-list refresh repaints both the previously selected card and the new one.
            notifyDataSetChanged()
            onPlanClick(plans[clicked], clicked)
        }
    }

    override fun getItemCount() = plans.size
}
