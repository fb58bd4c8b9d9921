/*
 * Exposes the icon and title of the coin_balance_view layout as final fields. inflate builds one
 * through DataBindingUtil, which returns the binding generated for that layout, typed here by the
 * generic return.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class IconTextBinding extends V.f_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  public IconTextBinding(V.c_2 _bindingComponent, View _root,
      AppCompatImageView iconView, TextView titleView) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  /** Inflates coin_balance_view (a merge layout) into parent. */
  public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, mini.moon.core.R.layout.coin_balance_view, parent, attachToParent, null);
  }
}
