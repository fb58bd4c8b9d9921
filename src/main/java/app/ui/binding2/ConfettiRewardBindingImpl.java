/*
 * Supplies the concrete reward-result binding by passing the five views straight to
 * ConfettiRewardBinding. It tracks pending work in one long, dirtyFlags, guarded by the instance
 * lock. d() clears the flags, f() reports whether any are set, and j() reports no change for any
 * observable. viewIdMap pairs six ad layout ids with slots 1 to 6.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import V.c_2;

public final class ConfettiRewardBindingImpl extends ConfettiRewardBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivClose, 1);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivReward, 2);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.konfettiView, 3);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.guideline, 4);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.tvMessage, 5);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.btnDone, 6);
    }

    /**
     * The field has no initializer, so it starts at 0, and f() answers false until a nonzero value
     * is stored.
     */
    public long dirtyFlags;

    public ConfettiRewardBindingImpl(c_2 bindingComponent, View root, MaterialButton doneButton, ConstraintLayout rootLayout,
            AppCompatImageView rewardImage, KonfettiView confettiView, TextView messageText) {
        super(bindingComponent, root, doneButton, rootLayout, rewardImage, confettiView, messageText);
    }

    @Override
    public final void d() {
        // Locking matters for a long, because without it another thread may see a 64-bit write
        // half done on some JVMs. d() and f() share this lock.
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
