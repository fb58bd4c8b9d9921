/*
 * Binds the search screen layout to a PacksViewModel, whose only bound value is modTitle, shown as
 * the toolbar title. The constructor takes the views from the bindings array by index and sets the
 * constructor bit. setItem stores the view model and sets the item bit. d() clears the flags under
 * the lock and, for either bit, re-reads modTitle and sets the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mini.tools.mcpemods.McpeModsResources;
import packs.ui.PacksViewModel;

public final class SearchBindingImpl extends SearchBinding {

    /**
     * Slots here must match the casts in the private constructor: tvSearch 3, ivSearch 4 as image,
     * rcvPacks 9 as recyclerView, ad_container 10 as adView.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    // dirty bits: 0x1 item, 0x2 set by the constructor
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP.put(McpeModsResources.id.scrollView, 2);
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvSearch, 3);
        VIEW_INDEX_MAP.put(McpeModsResources.id.ivSearch, 4);
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvNew, 5);
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvPremium, 6);
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvFavorites, 7);
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvDownloaded, 8);
        VIEW_INDEX_MAP.put(McpeModsResources.id.rcvPacks, 9);
        VIEW_INDEX_MAP.put(McpeModsResources.id.ad_container, 10);
    }
    public SearchBindingImpl(@Nullable V.c_2 bindingComponent, @NonNull View root) {
        // With 11 passed here, the array must cover indexes 0 to 10; index 10 is the highest the
        // constructor reads.
        this(bindingComponent, root, V.f_2.i(root, 11, VIEW_INDEX_MAP));
    }
    private SearchBindingImpl(V.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (mini.moon.ads.widget.BottomAdView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (mini.tools.mcpemods.presentation.widget.CommonToolbar) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        n(root);
        synchronized(this) {
                // Starts with only bit 0x2, so the first d() passes the 0x3 mask and sets the
                // title, which is empty when setItem has not run yet.
                mDirtyFlags = 0x2L;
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
    public final void setItem(@Nullable PacksViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(3);
        super.l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PacksViewModel item = mItem;
        java.lang.String itemModTitle = null;

        // 0x3 covers both bits, so any pending change re-reads modTitle. For example, flags 0x1
        // after setItem give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.modTitle
                    itemModTitle = item.getModTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item or a null modTitle gives an empty title (the toolbar title is non-null).
            this.toolbar.setTitle(itemModTitle != null ? itemModTitle : "");
        }
    }
}
