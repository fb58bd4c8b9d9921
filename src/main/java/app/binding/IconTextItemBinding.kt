/*
 * Shows a UtilityUiModel as one list row, an icon plus a title. setItem stores the item, sets bit
 * 0 in mDirtyFlags under the lock and requests a rebind. executeBindings clears the flags and
 * copies the item's icon resource and text into the views. Construction sets bit 1 so the first
 * pass always runs.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import V.f_2 as ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.list.UtilityUiModel

/**
 * Slots 0 to 2 of the bindings array hold the root, the icon and the title.
 */
class IconTextItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemBinding(
    bindingComponent,
    root,
    bindings[0] as ConstraintLayout?,
    bindings[1] as AppCompatImageView?,
    bindings[2] as AppCompatTextView?
) {
    // Bit 0: item changed, bit 1: initial binding.
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.i(root, 3, null))


    override fun executeBindings()  {
        var iconViewiconRes = 0
        var titleViewAndroidTextAttrText: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        // Mask 0x3 covers both bits, so either a new item or the initial pass reloads the icon and
        // the title together.
        if ((dirtyFlags and 0x3L) != 0L) {
            // A null item leaves icon resource 0 and null text.
            if (item != null) {
                iconViewiconRes = item.iconRes
                titleViewAndroidTextAttrText = item.text
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.iconView.setImageResource(iconViewiconRes)
            TextViewBindingAdapter.setText(titleView, titleViewAndroidTextAttrText)
        }
    }


    /**
     * No observable fields are registered, so no change callback ever marks this binding dirty.
     */
    override fun j(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }


    init {
        this.titleView.setTag(null)
        this.iconView.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(root)
        synchronized(this) {
            mDirtyFlags = 0x2L
        }

        requestRebind()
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
     * Only bit 0 is set here. The views change on the next executeBindings pass, not during this
     * call.
     */
    override fun setItem(item: UtilityUiModel?)  {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }

        // Id of the "item" binding variable.
        notifyPropertyChanged(2)
        requestRebind()
    }
}
