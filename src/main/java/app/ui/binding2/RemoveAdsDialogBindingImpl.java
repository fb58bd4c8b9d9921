/*
 * Builds RemoveAdsDialogBinding for a layout whose slot 0 is a ConstraintLayout. viewIdMap assigns
 * six ids to slots 1 to 6, the public constructor requests seven slots, and the private one casts
 * five of them into the superclass fields. It then clears the slot-0 tag, calls n(root), stores 1
 * in dirtyFlags and calls l(). d(), f() and j() clear the flags, test them and ignore changes, as
 * in the other bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import V.c_2;
import V.f_2;

public final class RemoveAdsDialogBindingImpl extends RemoveAdsDialogBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivClose, 1);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivReward, 2);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.tvTitle, 3);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.tvMessage, 4);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.btnContinue, 5);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.btnRemoveAds, 6);
    }

    public long dirtyFlags = -1L;

    public RemoveAdsDialogBindingImpl(@Nullable c_2 bindingComponent, @NonNull View root) {
        // Collects the layout's views at the indices given by viewIdMap.
        this(bindingComponent, root, f_2.i(root, 7, viewIdMap));
    }

    private RemoveAdsDialogBindingImpl(c_2 bindingComponent, View root, Object[] bindings) {
        // Each field comes from a fixed slot: continueButton 5 (btnContinue), removeAdsButton 6
        // (btnRemoveAds), closeImage 1 (ivClose), messageText 4 (tvMessage) and titleText 3
        // (tvTitle). Slot 2, ivReward, is fetched but not stored. If viewIdMap is renumbered
        // without changing these indices, views land in the wrong fields or a cast throws
        // ClassCastException.
        super(bindingComponent, root, (MaterialButton) bindings[5], (MaterialButton) bindings[6],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        n(root);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            // Check if data has been updated since last update pass
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j(int index, int changedOrStable, Object observable) {
        return false;
    }
}
