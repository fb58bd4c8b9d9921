/*
 * Base for an image-and-text list item bound to a HomeUiModel and an ItemCallback. It stores the
 * three views and leaves setItem and setCallback to a subclass, which writes mItem and mCallback
 * and marks them dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import callback.ItemCallback;
import app.model.HomeUiModel;

public abstract class ImageTextItemBinding extends V.f_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView description;

  /**
   * Public and written by the subclass setter. Assigning it directly skips the dirty bit that
   * setItem sets.
   */
  public HomeUiModel mItem;

  public ItemCallback mCallback;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageTextItemBinding(V.c_2 _bindingComponent, View _root,
      AppCompatImageView image, AppCompatTextView title, TextView description) {
    super(_root, 0, _bindingComponent);
    this.image = image;
    this.title = title;
    this.description = description;
  }

  public abstract void setItem(@Nullable HomeUiModel item);

  public abstract void setCallback(@Nullable ItemCallback callback);

  public HomeUiModel getItem() { return mItem; }

  public ItemCallback getCallback() { return mCallback; }
}
