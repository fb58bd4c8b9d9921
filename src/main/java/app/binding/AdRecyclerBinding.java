/*
 * Holds the ad view, close icon and list of one screen layout as final fields for callers to reach
 * directly; AdRecyclerBindingImpl supplies them from the views it collects, and getIvClose returns
 * the same icon under a second name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.ads.widget.BottomMediumAdView;

public abstract class AdRecyclerBinding extends V.f_2 {
  @NonNull
  public final BottomMediumAdView adView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  public AdRecyclerBinding(V.c_2 _bindingComponent, View _root,
      BottomMediumAdView adView, AppCompatImageView closeIcon, RecyclerView recyclerView) {
    super(_root, 0, _bindingComponent);
    this.adView = adView;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
  }

  // The view under the name the screens use (its id).
  public AppCompatImageView getIvClose() { return closeIcon; }
}
