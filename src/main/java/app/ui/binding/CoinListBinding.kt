/*
 * Binds the coin list screen to a HomeViewModel. It exposes the inflated views through its
 * superclass, watches the view model's coin balance and its hide-unsupported flag, and pushes
 * their values into the balance view and the switch. setBalance and j record changes as bits in
 * dirtyFlags. d() later takes and clears those bits under the same lock and refreshes only the
 * views whose bits were set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData as G_2
import androidx.lifecycle.LiveData as i_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import mini.moon.ads.widget.BottomAdView
import mini.moon.core.presentation.widget.coin.CoinBalanceView
import mini.tools.mcpemods.R
import mini.tools.mcpemods.presentation.widget.CommonToolbar
import app.recommended.HomeViewModel

/**
 * Slots by type: 0 root layout, 1 balance view, 2 switch, 3 toolbar, 5 list, 6 ad view. Slot 4
 * (the scroll view) is filled but not passed to the superclass.
 */
class CoinListBinding private constructor(
    bindingComponent: V.c_2?,
    root: View,
    bindings: Array<Any?>
) : SwitchSettingsBinding(
    bindingComponent,
    root,
    bindings[6] as BottomAdView,
    bindings[1] as CoinBalanceView,
    bindings[5] as RecyclerView,
    bindings[2] as SwitchMaterial,
    bindings[3] as CommonToolbar
) {
    constructor(bindingComponent: V.c_2?, root: View) : this(
        bindingComponent,
        root,
        V.f_2.i(root, 7, VIEW_IDS)
    )

    /**
     * Bits: 1 means the coin balance changed, 2 the hide flag changed, 4 the view model was
     * replaced, and 8 requests an initial full refresh. Mask 13 is 8|4|1 and mask 14 is 8|4|2.
     */
    @JvmField
    var dirtyFlags: Long = -1

    init {
        coinBalance.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        switchView.setTag(null)
        n(root)
        synchronized(this) {
            // Replaces the -1 start value with 8, which lies in both masks, so the first refresh
            // redraws the balance and the switch once.
            dirtyFlags = 8
        }
        l()
    }

    override fun d() {
        var dirtyFlags: Long
        // Snapshot and reset happen together under the lock, so a change flagged while the views
        // are being updated is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val homeViewModel: HomeViewModel? = balance
        var coinBalanceFlowGetValue = 0
        var hideUnsupportedLiveDataBoolean = false
        if ((dirtyFlags and 15L) != 0L) {
            if ((dirtyFlags and 13L) != 0L) {
                val homeViewModelCoinBalanceFlow: i_2<Int>? = homeViewModel?.coinBalanceFlow
                o(0, homeViewModelCoinBalanceFlow)
                val coinBalanceFlowOld = 0
                // Falls back to 0 when there is no view model, no live data or no value yet.
                coinBalanceFlowGetValue = homeViewModelCoinBalanceFlow?.value ?: coinBalanceFlowOld
            }
            if ((dirtyFlags and 14L) != 0L) {
                val homeViewModelHideUnsupportedLiveData: G_2<Boolean>? =
                    homeViewModel?.hideUnsupportedLiveData
                o(1, homeViewModelHideUnsupportedLiveData)
                val hideUnsupportedLiveDataBooleanOld = false
                hideUnsupportedLiveDataBoolean = homeViewModelHideUnsupportedLiveData?.value
                    ?: hideUnsupportedLiveDataBooleanOld
            }
        }
        // Example: if only bit 1 is set, 1 and 13 is nonzero but 1 and 14 is zero, so the balance
        // is redrawn and the switch is left alone.
        if ((dirtyFlags and 13L) != 0L) {
            coinBalance.balance = coinBalanceFlowGetValue
        }
        if ((dirtyFlags and 14L) != 0L) {
            // Writes the switch only when its state differs from the flag, so an unchanged value
            // does not touch it.
            if (switchView.isChecked != hideUnsupportedLiveDataBoolean) {
                switchView.isChecked = hideUnsupportedLiveDataBoolean
            }
        }
    }

    override fun f(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setBalance(balance: HomeViewModel?) {
        this.balance = balance
        synchronized(this) {
            // Bit 4 lies in both masks, so a new view model refreshes both the balance and the
            // switch on the next pass.
            dirtyFlags = dirtyFlags or 4
        }
        // Property id 3 is the bound view model
        b(3)
        l()
    }

    /**
     * localFieldId 0 and 1 match the first arguments given to o() in d(). Only fieldId 0 sets a
     * bit and returns true; any other pair returns false and leaves the flags unchanged.
     */
    override fun j(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeBalanceCoinBalanceFlow(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2
                    }
                    return true
                }
            }
        }
        return false
    }

    fun onChangeBalanceCoinBalanceFlow(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            // Maps layout ids to slots 3–6; slots 0–2 are not listed here.
            VIEW_IDS.put(R.id.toolbar, 3)
            VIEW_IDS.put(R.id.scrollView, 4)
            VIEW_IDS.put(R.id.rcvItems, 5)
            VIEW_IDS.put(R.id.ad_container, 6)
        }
    }
}
