/*
 * Binds a CheckoutViewModel to the checkout screen. The enabled LiveData chooses between showing
 * the checkout button and showing the disabled group. The balance LiveData feeds the balance view,
 * and the request's checkout message fills the message text. setViewModel and the LiveData
 * callback in j record each change as a bit in mDirtyFlags under the instance lock, then ask for a
 * rebind. executeBindings takes and clears those bits in one locked step and refreshes only the
 * views whose inputs changed. Construction sets the initial bit, so the first pass refreshes every
 * view.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import V.f_2 as ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import util.ViewBindingAdapters
import coin.checkout.CheckoutViewModel
import mini.moon.core.R
import mini.moon.core.presentation.widget.coin.CoinBalanceView

/**
 * The superclass receives views from fixed slots of the bindings array. Slots 5 and 8 are located
 * through the id table in the companion object.
 */
class CoinCheckoutBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewBindings(
    bindingComponent,
    root,
    bindings[8] as MaterialButton?,
    bindings[4] as MaterialButton?,
    bindings[0] as ConstraintLayout?,
    bindings[1] as CoinBalanceView?,
    bindings[3] as Group?,
    bindings[5] as AppCompatImageView?,
    bindings[2] as TextView?
) {
    // Bit 0: enabled changed, bit 1: balance changed, bit 2: view model changed, bit 3: initial binding.
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * The count 9 covers slots 0 through 8, which the primary constructor reads.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.i(root, 9, sViewsWithIds))


    override fun executeBindings()  {
        var enabledToViewVisibleBoolean = false
        var enabledToViewVisibleBoolean1 = false
        var requestCheckoutMessage: String? = null
        var balanceLiveDataValue = 0
        var dirtyFlags: Long
        // Copying and zeroing the flags under the lock keeps any change flagged during the view
        // updates for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        if ((dirtyFlags and 0xfL) != 0L) {
            // Mask 0xd is bits 0, 2 and 3. After setViewModel the flags are 0x4, and 0x4 and 0xd
            // gives 0x4, so visibility is recomputed.
            if ((dirtyFlags and 0xdL) != 0L) {
                val enabledLiveData = viewModel?.enabled
                // Slot 0 is the localFieldId that j later receives for this LiveData. A null view
                // model registers null in that slot.
                updateLiveDataRegistration(
                    0,
                    enabledLiveData
                )
                // A null view model or a null value counts as false, so the disabled group shows
                // and the checkout button hides.
                val enabledLiveDataValue = enabledLiveData?.value as Boolean?

                enabledToViewVisibleBoolean = enabledLiveDataValue == true
                enabledToViewVisibleBoolean1 = !enabledToViewVisibleBoolean
            }
            // The message is a plain property, not LiveData, so it reloads only for a new view
            // model or the initial pass (mask 0xc).
            if ((dirtyFlags and 0xcL) != 0L) {
                requestCheckoutMessage = viewModel?.request?.checkoutMessage
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val activityCheckoutBalanceLiveData = viewModel?.balance

                updateLiveDataRegistration(
                    1,
                    activityCheckoutBalanceLiveData
                )

                // A null balance keeps the default of 0.
                val balanceValue = activityCheckoutBalanceLiveData?.value as Int?
                if (balanceValue != null) {
                    balanceLiveDataValue = balanceValue
                }
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewBindingAdapters.setVisible(
                this.checkoutButton, enabledToViewVisibleBoolean
            )
            ViewBindingAdapters.setVisible(
                this.disabledGroup, enabledToViewVisibleBoolean1
            )
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.activityCheckoutBalance.balance = balanceLiveDataValue
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, requestCheckoutMessage)
        }
    }


    /**
     * Routes LiveData change callbacks by registration slot: 0 is enabled and 1 is balance. Only
     * fieldId 0 sets a flag and returns true; any other slot or field id returns false.
     */
    override fun j(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeEnabled(fieldId)

            1 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }


    fun onChangeEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }


    /**
     * Bit 2 falls in masks 0xd, 0xc and 0xe, so a new view model refreshes every bound view on the
     * next pass.
     */
    override fun setViewModel(viewModel: CheckoutViewModel?) {
        this.viewModel = viewModel

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }

        // Id of the "viewModel" binding variable.
        notifyPropertyChanged(3)
        requestRebind()
    }


    /**
     * Returns true while any bit is set, including the initial 0x8 before the first
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }


    /**
     * The field initializer has already run and set -1. This block replaces it with only the
     * initial bit 0x8, which every mask in executeBindings includes.
     */
    init {
        this.checkoutButton.setTag(null)
        this.rootLayout.setTag(null)
        this.activityCheckoutBalance.setTag(null)
        this.disabledGroup.setTag(null)
        this.messageText.setTag(null)
        setRootTag(root)
        synchronized(this) {
            mDirtyFlags = 0x8L
        }

        requestRebind()
    }


    /**
     * Filled once when the class loads and shared by all instances.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivClose, 5)
            sViewsWithIds.put(R.id.ivIcon, 6)
            sViewsWithIds.put(R.id.tvWarning, 7)
            sViewsWithIds.put(R.id.btnGetCoins, 8)
        }
    }
}
