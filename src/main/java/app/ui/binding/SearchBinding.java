/*
 * Base for a screen with a toolbar, an ad view, an image, a RecyclerView and five text views,
 * which a subclass finds and passes in, plus a PacksViewModel bound as item. setItem is left
 * abstract. setTitleItem is a second entry point that forwards to it, so both paths reach the same
 * subclass setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.ads.widget.BottomAdView;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;
import packs.ui.PacksViewModel;

public abstract class SearchBinding extends V.f_2 {
  @NonNull
  public final BottomAdView adView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDownloaded;

  @NonNull
  public final AppCompatTextView tvFavorites;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvPremium;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Written by the subclass's setItem. Its d() reads this field to set the toolbar title.
   */
  public PacksViewModel mItem;

  public SearchBinding(V.c_2 _bindingComponent, View _root,
      BottomAdView adView, AppCompatImageView image, RecyclerView recyclerView,
      CommonToolbar toolbar, AppCompatTextView tvDownloaded, AppCompatTextView tvFavorites,
      AppCompatTextView tvNew, AppCompatTextView tvPremium, AppCompatTextView tvSearch) {
    super(_root, 0, _bindingComponent);
    this.adView = adView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDownloaded = tvDownloaded;
    this.tvFavorites = tvFavorites;
    this.tvNew = tvNew;
    this.tvPremium = tvPremium;
    this.tvSearch = tvSearch;
  }

  public abstract void setItem(@Nullable PacksViewModel item);

  public PacksViewModel getItem() { return mItem; }

  /**
   * Same as calling setItem, so the item's dirty bit is set as well.
   */
  public void setTitleItem(@Nullable PacksViewModel item) { setItem(item); }

  // The view under the name the screens use (its id).
  public AppCompatImageView getIvSearch() { return image; }
}
