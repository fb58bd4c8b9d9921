/*
 * Builds MediumAdBinding from an inflated view. The public constructor fetches six slots through
 * f_2.i and viewIdMap, and the private one casts slots 2 to 5 into the superclass fields. It then
 * clears the slot-0 tag, calls n(root), sets dirtyFlags to 1 and calls l(). The flag methods
 * behave as in the other bindings here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mini.moon.ads.widget.MediumAdView;

import V.c_2;
import V.f_2;

public final class MediumAdBindingImpl extends MediumAdBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.textTitle, 1);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.textCancel, 2);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.textConfirm, 3);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.viewDivider, 4);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.ad_container, 5);
    }

    /**
     * Java runs this initializer after super(...) returns. Inside the superclass constructor the
     * field reads 0; after that it reads -1, with all bits set, until the constructor body stores
     * 1.
     */
    public long dirtyFlags = -1L;

    public MediumAdBindingImpl(@Nullable c_2 bindingComponent, @NonNull View root) {
        // Collects the layout's views at the indices given by viewIdMap.
        this(bindingComponent, root, f_2.i(root, 6, viewIdMap));
    }

    private MediumAdBindingImpl(c_2 bindingComponent, View root, Object[] bindings) {
        // The slot numbers come from viewIdMap: ad_container is 5, textCancel 2, textConfirm 3 and
        // viewDivider 4. Slot 1, textTitle, is fetched but kept in no field.
        super(bindingComponent, root, (MediumAdView) bindings[5], (TextView) bindings[2], (TextView) bindings[3],
                (View) bindings[4]);

        ((LinearLayout) bindings[0]).setTag(null);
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
