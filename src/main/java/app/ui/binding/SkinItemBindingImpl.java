/*
 * Binds a pack list item: setItem stores a PackUiModel and sets the item bit, and d() reads four
 * properties from it and applies them to five views. isAd drives both the image and the title,
 * isAdvanced the icon, and isPremium the secondary icon. The name goes to the subtitle through
 * W.a_2.a. A null item passes false for every flag and a null name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.PackUiModel;

public final class SkinItemBindingImpl extends SkinItemBinding {

    // dirty bits: 0x1 item, 0x2 set by the constructor
    public long mDirtyFlags = -1L;

    public SkinItemBindingImpl(@Nullable V.c_2 bindingComponent, @NonNull View root) {
        // No index map is passed, and the private constructor reads all six slots, 0 to 5.
        this(bindingComponent, root, V.f_2.i(root, 6, null));
    }
    private SkinItemBindingImpl(V.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        this.image.setTag(null);
        this.icon.setTag(null);
        this.iconSecondary.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        n(root);
        synchronized(this) {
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
    public final void setItem(@Nullable PackUiModel Item) {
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
        PackUiModel item = mItem;
        boolean itemIsAdvanced = false;
        boolean itemIsPremium = false;
        boolean itemIsAd = false;
        java.lang.String itemName = null;

        // Both bits lie inside 0x3, so every pending pass reads all four values together. For
        // example, the constructor's 0x2 gives 0x2 & 0x3 = 2, which is non-zero, so the first d()
        // applies the item, or passes false for each flag when none is set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.isAdvanced
                    itemIsAdvanced = item.isAdvanced();
                    // read item.isPremium
                    itemIsPremium = item.isPremium();
                    // read item.isAd
                    itemIsAd = item.isAd();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            util.ViewBindingAdapters.setVisible(this.image, itemIsAd);
            util.ViewBindingAdapters.setVisible(this.icon, itemIsAdvanced);
            util.ViewBindingAdapters.setVisible(this.iconSecondary, itemIsPremium);
            util.ViewBindingAdapters.setVisible(this.title, itemIsAd);
            W.a_2.a(this.subtitle, itemName);
        }
    }
}
