/*
 * Holds one NativeAdView, supplied by a subclass constructor and kept final.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import mini.moon.ads.NativeAdView;

import V.c_2;
import V.f_2;

public abstract class NativeAdBinding extends f_2 {
  public static final int viewIndex = 0;

  @NonNull
  public final NativeAdView adView;

  public NativeAdBinding(c_2 bindingComponent, View root, NativeAdView adView) {
    super(root, 0, bindingComponent);
    this.adView = adView;
  }
}
