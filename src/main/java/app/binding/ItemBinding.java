/*
 * Exposes the root layout, icon and title of a list row bound to a UtilityUiModel as final fields,
 * and keeps that model in mItem. setItem is for a subclass to implement, getItem reads the field
 * as is, and getClRoot returns the same object as rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.list.UtilityUiModel;

public abstract class ItemBinding extends V.f_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Null until a setItem implementation stores a model.
   */
  public UtilityUiModel mItem;

  public ItemBinding(V.c_2 _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView titleView) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable UtilityUiModel item);

  public UtilityUiModel getItem() { return mItem; }

  // The view under the name the screens use (its id).
  public ConstraintLayout getClRoot() { return rootLayout; }
}
