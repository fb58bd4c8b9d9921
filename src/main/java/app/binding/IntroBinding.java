/*
 * Holds the icon, subtitle and title views of an intro page as final fields; IntroBindingImpl
 * fills them from the slots it collects.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class IntroBinding extends V.f_2 {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public IntroBinding(V.c_2 _bindingComponent, View _root,
      AppCompatImageView iconView, TextView subtitleText, TextView titleText) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
