/*
 * Base for a step item that holds a button, an icon and a label, bound to a ContentItem and a
 * Drawable. The subclass implements setItem and setCallback, which write mItem and mCallback and
 * set dirty bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import android.graphics.drawable.Drawable;
import app.model.ContentItem;

public abstract class StepItemBinding extends V.f_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  public ContentItem mItem;

  /**
   * Holds the Drawable that the subclass's d() passes to loadImage along with the item's name.
   */
  public Drawable mCallback;

  static {
    DEFAULT_VALUE = 0;
  }

  public StepItemBinding(V.c_2 _bindingComponent, View _root,
      MaterialButton button, AppCompatImageView icon, AppCompatTextView label) {
    super(_root, 0, _bindingComponent);
    this.button = button;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setItem(@Nullable ContentItem item);

  public abstract void setCallback(@Nullable Drawable callback);

  public ContentItem getItem() { return mItem; }

  public Drawable getCallback() { return mCallback; }
}
