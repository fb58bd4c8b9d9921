/*
 * Base for a skin viewer screen binding with no bound variables. It stores the toolbar, the ad
 * view, a FrameLayout and a SkinGLSurfaceView that a subclass passes in, and returns the frame and
 * the surface again under their id names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import luthfipun.minecraft3dskinrender.skins.render.SkinGLSurfaceView;

import mini.moon.ads.widget.BottomAdView;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;

public abstract class SkinViewerBinding extends V.f_2 {
  @NonNull
  public final BottomAdView adView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SkinGLSurfaceView skinView;

  @NonNull
  public final CommonToolbar toolbar;

  public SkinViewerBinding(V.c_2 _bindingComponent, View _root,
      BottomAdView adView, FrameLayout frameLayout, SkinGLSurfaceView skinView,
      CommonToolbar toolbar) {
    super(_root, 0, _bindingComponent);
    this.adView = adView;
    this.frameLayout = frameLayout;
    this.skinView = skinView;
    this.toolbar = toolbar;
  }

  // Views under the names the screens use (their ids).
  public FrameLayout getFlSkinGLSurface() { return frameLayout; }
  public SkinGLSurfaceView getSkinGLSurfaceView() { return skinView; }
}
