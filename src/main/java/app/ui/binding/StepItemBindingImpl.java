/*
 * Binds a step item: setItem and setCallback store a ContentItem and a Drawable and set their
 * dirty bits. d() sets the icon's visibility from whether the item has a name, then passes that
 * name and the Drawable to loadImage for the same icon.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import mini.tools.mcpemods.McpeModsResources;
import app.model.ContentItem;

public final class StepItemBindingImpl extends StepItemBinding {

    /**
     * tvStep and button take slots 2 and 3. The constructor reads slots 0 (the root) and 1 (the
     * icon) without entries here.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    // dirty bits: 0x1 item, 0x2 callback, 0x4 set by the constructor
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP.put(McpeModsResources.id.tvStep, 2);
        VIEW_INDEX_MAP.put(McpeModsResources.id.button, 3);
    }
    public StepItemBindingImpl(@Nullable V.c_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, V.f_2.i(root, 4, VIEW_INDEX_MAP));
    }
    private StepItemBindingImpl(V.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        n(root);
        synchronized(this) {
                // Starts with only 0x4, which lies inside both masks, so the first d() sets both
                // the icon's visibility and its image.
                mDirtyFlags = 0x4L;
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
    public final void setCallback(@Nullable Drawable Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        b(1);
        super.l();
    }
    @Override
    public final void setItem(@Nullable ContentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(2);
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
        ContentItem item = mItem;
        Drawable callback = mCallback;
        boolean itemNameNotNull = false;
        java.lang.String itemName = null;

        // Example: setCallback alone gives 0x2. Since 0x2 & 0x7 is non-zero, the name is read. But
        // 0x2 & 0x5 = 0, so visibility is left alone while loadImage runs with the new Drawable.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.name;
            }
            // A null item or a null name leaves itemNameNotNull false, while an empty name still
            // counts as present.
            if ((dirtyFlags & 0x5L) != 0 && itemName != null) {
                itemNameNotNull = true;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            util.ViewBindingAdapters.setVisible(this.icon, itemNameNotNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            util.ViewBindingAdapters.loadImage(this.icon, itemName, callback);
        }
    }
}
