/*
 * Base for a list item bound to a PackUiModel. It stores an image, two icons, a title and a
 * subtitle, and leaves setItem to a subclass. It also offers inflate for the pack_item layout and
 * bind as a second name for setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.PackUiModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class SkinItemBinding extends V.f_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconSecondary;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView subtitle;

  public PackUiModel mItem;

  static {
    DEFAULT_VALUE = 0;
  }

  public SkinItemBinding(V.c_2 _bindingComponent, View _root,
      ShapeableImageView image, AppCompatImageView icon, AppCompatImageView iconSecondary,
      AppCompatTextView title, TextView subtitle) {
    super(_root, 0, _bindingComponent);
    this.image = image;
    this.icon = icon;
    this.iconSecondary = iconSecondary;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable PackUiModel item);

  /** Inflates pack_item. */
  public static SkinItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil returns the binding created for pack_item. That object must be this class or
    // a subclass, or the implicit cast on return throws ClassCastException. With attachToParent
    // true, the root is added to parent.
    return DataBindingUtil.inflate(inflater, mini.tools.mcpemods.R.layout.pack_item, parent, attachToParent, null);
  }

  public PackUiModel getItem() { return mItem; }

  /**
   * Goes through setItem, so the subclass's dirty bit is set too.
   */
  public void bind(@Nullable PackUiModel item) { setItem(item); }

  // The view under the name the screens use (its id).
  public ShapeableImageView getIvAppIcon() { return image; }
}
