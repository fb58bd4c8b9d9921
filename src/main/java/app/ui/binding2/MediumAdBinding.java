/*
 * Holds the views of a medium ad dialog: the MediumAdView container, the cancel and confirm texts
 * and a divider, all given once by a subclass constructor. getViewDivider returns the same divider
 * field under a second name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import mini.moon.ads.widget.MediumAdView;

import V.c_2;
import V.f_2;

public abstract class MediumAdBinding extends f_2 {
  public static final int viewIndex = 0;

  @NonNull
  public final MediumAdView adContainer;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View divider;

  public MediumAdBinding(c_2 bindingComponent, View root, MediumAdView adContainer,
      TextView cancelText, TextView confirmText, View divider) {
    super(root, 0, bindingComponent);
    this.adContainer = adContainer;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.divider = divider;
  }

  // The view under the name the screens use (its id).
  public View getViewDivider() { return divider; }
}
