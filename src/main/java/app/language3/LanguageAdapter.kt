/*
 * Displays Language items as radio rows in a RecyclerView. ListAdapter diffs each submitted list
 * with Language.DiffCallback, so only rows that changed are rebound. Each bind hands the item to
 * the data binding, styles the row from its selected flag, and attaches a click wrapper around the
 * fragment's selection function, which rewrites the list and leads to a new submission.
 */
package app.language3

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioItemBinding
import app.home.listeners.RecommendedAppLambda
import mini.moon.core.R
import app.language.model.Language
import app.ads.ViewClickHelper

class LanguageAdapter(
    private val itemClickListener: LanguageFragment.SelectLanguageFunction
) : ListAdapter<Language, LanguageAdapter.LanguageViewHolder>(Language.DiffCallback()) {

    class LanguageViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):LanguageViewHolder {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        val clickListener = itemClickListener
        with(holder.binding) {

            this.setItem(item)

            // Apply colors based on item.selected
            val isSelected = item.selected

            // Rows are recycled, so both branches set the background, checked state and tint.
            // Without this, a holder last bound as selected and reused for an unselected item
            // would keep its highlight.
            if (isSelected) {
                rootLayout.setBackgroundResource(R.drawable.bg_language_item_selected)
                radioButton.isChecked = true
                radioButton.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.bg_language_item_stroke
                    )
                )
            } else {
                rootLayout.background = null
                radioButton.isChecked = false
                radioButton.buttonTintList = null
            }
            // The listener is set on every bind so it carries this position's item, not the item a
            // recycled holder showed before.
            ViewClickHelper.setClickListener(holder.itemView, RecommendedAppLambda(2, item, clickListener))

            // Force binding update
            executePendingBindings()
        }
    }

}
