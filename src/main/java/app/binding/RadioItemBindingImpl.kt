/*
 * Shows a Language as a radio row, with an icon and a label. It follows the same dirty-flag cycle
 * as the other item bindings: setItem sets bit 0 and requests a rebind, construction sets bit 1,
 * and executeBindings clears the flags under the lock and pushes the item's icon and text into the
 * views. The radio button is found by id and has no bound value.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import V.f_2 as ViewDataBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import app.language.model.Language
import mini.moon.core.R

/**
 * Slot 3, the radio button, comes from sViewsWithIds. It is therefore not among the views whose
 * tags are cleared in init.
 */
class RadioItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : RadioItemBinding(
    bindingComponent,
    root,
    bindings[0] as ConstraintLayout?,
    bindings[1] as AppCompatImageView?,
    bindings[3] as MaterialRadioButton?,
    bindings[2] as TextView?
) {
    // Bit 0: item changed, bit 1: initial binding.
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * The count 4 covers slots 0 through 3.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.i(root, 4, sViewsWithIds))


    init {
        this.rootLayout.setTag(null)
        this.iconView.setTag(null)
        this.labelText.setTag(null)
        setRootTag(root)
        synchronized(this) {
            mDirtyFlags = 0x2L
        }

        requestRebind()
    }


    override fun executeBindings()  {
        var itemIconRes = 0
        var itemText = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        // Either bit, a new item or the initial pass, reloads both views. A null item leaves both
        // ids at 0.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (item != null) {
                itemIconRes = item.iconRes
                itemText = item.text
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.iconView.setImageResource(itemIconRes)
            // text is an Int, so this call takes the resource-id overload of setText rather than a
            // literal string.
            labelText.setText(itemText)
        }
    }


    /**
     * No observable fields are registered, so this always returns false.
     */
    override fun j(
        localFieldId: Int, fieldId: Int, obj: Any?
    ): Boolean {
        return false
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        return false
    }


    /**
     * Stores the item and flags it. The views change on the next binding pass.
     */
    override fun setItem(item: Language?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }

        // Id of the "item" binding variable.
        notifyPropertyChanged(2)
        requestRebind()
    }


    /**
     * Filled once when the class loads; it maps the radio button's id to slot 3.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rbSelected, 3)
        }
    }
}
