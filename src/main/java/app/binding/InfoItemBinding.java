/*
 * Exposes the icon and three text views of a row as final fields and keeps the GetCoinItem stored
 * for it in mItem. setItem is left to a subclass to implement, while getItem reads the field
 * directly, so it returns whatever that subclass stored.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.coins.GetCoinItem;

public abstract class InfoItemBinding extends V.f_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Null until a setItem implementation stores an item; getItem returns it as is.
   */
  public GetCoinItem mItem;

  public InfoItemBinding(V.c_2 _bindingComponent, View _root,
      AppCompatImageView iconView, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setItem(@Nullable GetCoinItem item);

  public GetCoinItem getItem() { return mItem; }

  // The view under the name the screens use (its id).
  public TextView getTvDescription() { return titleText; }
}
