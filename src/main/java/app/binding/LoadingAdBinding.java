/*
 * Holds the views of a loading screen with ads as final fields: a small ad view, a banner
 * container, a progress bar, the app icon and a state text. LoadingAdBindingImpl casts them from
 * its collected slots and keeps the RelativeLayout from slot 0 in a field of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import mini.moon.ads.widget.SmallAdView;

public abstract class LoadingAdBinding extends V.f_2 {
  @NonNull
  public final SmallAdView adView;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final LinearProgressIndicator loadingBar;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView stateText;

  public LoadingAdBinding(V.c_2 _bindingComponent, View _root,
      SmallAdView adView, FrameLayout bannerAdContainer, LinearProgressIndicator loadingBar,
      AppCompatImageView appIcon, AppCompatTextView stateText) {
    super(_root, 0, _bindingComponent);
    this.adView = adView;
    this.bannerAdContainer = bannerAdContainer;
    this.loadingBar = loadingBar;
    this.appIcon = appIcon;
    this.stateText = stateText;
  }
}
