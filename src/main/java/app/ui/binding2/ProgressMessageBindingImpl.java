/*
 * Binds the progress-message layout. The public constructor fetches three slots, and the private
 * one hands root, 0 and the component to the superclass without keeping any view field. Only slot
 * 0 is used: it is cast to LinearLayout and has its tag cleared. Then n(root), the store of 1 into
 * dirtyFlags and l() run in that order.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import V.c_2;
import V.f_2;

public final class ProgressMessageBindingImpl extends Y5.ProgressMessageBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // progressBar takes slot 1 and tvMessage slot 2, which is why three slots are requested:
        // the highest index plus one.
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.progressBar, 1);
        viewIdMap.put(mini.moon.ads.AdResourceIds.id.tvMessage, 2);
    }

    public long dirtyFlags = -1L;

    public ProgressMessageBindingImpl(@Nullable c_2 bindingComponent, @NonNull View root) {
        // Collects the layout's views at the indices given by viewIdMap.
        this(bindingComponent, root, f_2.i(root, 3, viewIdMap));
    }

    private ProgressMessageBindingImpl(c_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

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
