/*
 * Binds a list screen layout that has a toolbar, a RecyclerView and a bottom ad view but no bound
 * variables. The constructor takes the root and the three views from the bindings array by index,
 * sets the single constructor bit and calls l(). d() has no values to apply and only clears the
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mini.tools.mcpemods.McpeModsResources;

public final class ItemsScreenBindingImpl extends AdToolbarListBinding {

    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    // dirty bits: 0x1 set by the constructor
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP.put(McpeModsResources.id.toolbar, 1);
        VIEW_INDEX_MAP.put(McpeModsResources.id.rcvItems, 2);
        VIEW_INDEX_MAP.put(McpeModsResources.id.ad_container, 3);
    }
    public ItemsScreenBindingImpl(@Nullable V.c_2 bindingComponent, @NonNull View root) {
        // The private constructor reads up to bindings[3], so the array must hold at least four
        // entries.
        this(bindingComponent, root, V.f_2.i(root, 4, VIEW_INDEX_MAP));
    }
    private ItemsScreenBindingImpl(V.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (mini.moon.ads.widget.BottomAdView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (mini.tools.mcpemods.presentation.widget.CommonToolbar) bindings[1]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        n(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void d() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
