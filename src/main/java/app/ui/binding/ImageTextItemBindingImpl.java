/*
 * Binds an image-and-text item. setItem and setCallback store their values and set dirty bits, and
 * d() later reads the model's thumbnail URL, ad flag and name and pushes them to the image, title
 * and description views. The bits let d() skip the title and description when only the callback
 * changed. loadImage is called on any change, because it takes both the URL and the callback.
 * Every method that reads or writes the flags does so inside synchronized(this).
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ItemCallback;
import app.model.HomeUiModel;

public final class ImageTextItemBindingImpl extends ImageTextItemBinding {

    // dirty bits: 0x1 item, 0x2 callback, 0x4 set by the constructor
    public long mDirtyFlags = -1L;

    public ImageTextItemBindingImpl(@Nullable V.c_2 bindingComponent, @NonNull View root) {
        // No index map is passed, and the private constructor reads slots 0 to 3.
        this(bindingComponent, root, V.f_2.i(root, 4, null));
    }
    private ImageTextItemBindingImpl(V.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        n(root);
        synchronized(this) {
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
    public final void setCallback(@Nullable ItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        b(1);
        super.l();
    }
    @Override
    public final void setItem(@Nullable HomeUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(2);
        super.l();
    }

    /**
     * Returns false for every id; only the constructor and the two setters set dirty bits.
     */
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
        HomeUiModel item = mItem;
        ItemCallback callback = mCallback;
        boolean itemIsAd = false;
        java.lang.String itemName = null;
        java.lang.String itemThumbnailUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Example: setCallback alone gives flags 0x2, and 0x2 & 0x5 = 0. So isAd and name
                // are not read, and the title and description are left as they were. The thumbnail
                // is still read, because 0x2 passed the 0x7 test above.
                if ((dirtyFlags & 0x5L) != 0 && item != null) {
                    // read item.isAd
                    itemIsAd = item.isAd();
                    // read item.name
                    itemName = item.getName();
                }

                if (item != null) {
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            util.ViewBindingAdapters.loadImage(this.image, itemThumbnailUrl, callback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            util.ViewBindingAdapters.setVisible(this.title, itemIsAd);
            W.a_2.a(this.description, itemName);
        }
    }
}
