/*
 * Builds RewardAdDialogBinding. viewIdMap gives ten layout ids slots 1 to 10, the public
 * constructor requests eleven slots, and the private one casts four of them into the superclass
 * fields. It then clears the slot-0 tag, calls n(root), sets dirtyFlags to 1 and calls l(). The
 * flag methods clear the flags, test them and ignore changes, like the other bindings here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import V.c_2;
import V.f_2;

public final class RewardAdDialogBindingImpl extends RewardAdDialogBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivClose, 1);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivStar1, 2);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivStar2, 3);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivStar3, 4);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivReward, 5);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.guideline, 6);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.tvMessage, 7);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.btnWatch, 8);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ivAdGallery, 9);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.btnCancel, 10);
    }

    /**
     * Java runs this initializer after super(...) returns, so the field reads -1 from then until
     * the constructor body stores 1.
     */
    public long dirtyFlags = -1L;

    public RewardAdDialogBindingImpl(@Nullable c_2 bindingComponent, @NonNull View root) {
        // Collects the layout's views at the indices given by viewIdMap.
        this(bindingComponent, root, f_2.i(root, 11, viewIdMap));
    }

    private RewardAdDialogBindingImpl(c_2 bindingComponent, View root, Object[] bindings) {
        // cancelButton comes from slot 10 (btnCancel), watchButton from 8 (btnWatch), closeImage
        // from 1 (ivClose) and messageText from 7 (tvMessage). Slots 2 to 6 and 9, which hold the
        // three stars, the reward image, the guideline and the ad gallery, are fetched but kept in
        // no field.
        super(bindingComponent, root, (MaterialButton) bindings[10], (MaterialButton) bindings[8],
                (AppCompatImageView) bindings[1], (TextView) bindings[7]);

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
