/*
 * Base for list screens that pair a toolbar, a RecyclerView and a bottom ad view. A subclass
 * constructor finds and casts the three views and passes them here, where they are stored as final
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.ads.widget.BottomAdView;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;

public abstract class AdToolbarListBinding extends V.f_2 {
  @NonNull
  public final BottomAdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonToolbar toolbar;

  public AdToolbarListBinding(V.c_2 _bindingComponent, View _root,
      BottomAdView adView, RecyclerView recyclerView, CommonToolbar toolbar) {
    super(_root, 0, _bindingComponent);
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
