/*
 * Builds a LoadingAdBinding from an inflated root: seven view ids map to slots 1 to 7, eight slots
 * are requested so slot 0 can hold the RelativeLayout kept in mboundView0, and the constructor
 * passes five slots to the base class. One dirty-flag word under the instance lock is raised on
 * construction and cleared by d().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import mini.moon.ads.widget.SmallAdView;
import mini.moon.core.R;

public final class LoadingAdBindingImpl extends LoadingAdBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAppIcon, 1);
    sViewsWithIds.put(R.id.llLoading, 2);
    sViewsWithIds.put(R.id.tvMessage, 3);
    sViewsWithIds.put(R.id.indeterminateBar, 4);
    sViewsWithIds.put(R.id.tvState, 5);
    sViewsWithIds.put(R.id.flBannerAd, 6);
    sViewsWithIds.put(R.id.ad_container, 7);
  }

  /**
   * The top-level RelativeLayout from slot 0; its tag is cleared right after it is stored.
   */
  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * -1 until the constructor sets bit 0; f() reports true while any bit is set, and d() sets it
   * back to 0.
   */
  public long mDirtyFlags = -1L;

  public LoadingAdBindingImpl(@Nullable V.c_2 bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, V.f_2.i(root, 8, sViewsWithIds));
  }

  private LoadingAdBindingImpl(V.c_2 bindingComponent, View root,
      Object[] bindings) {
    // The base order is ad view, banner container, progress bar, icon, state text, which is slots
    // 7, 6, 4, 1 and 5; the casts throw ClassCastException if the layout's views are of other
    // types.
    super(bindingComponent, root, (SmallAdView) bindings[7], (FrameLayout) bindings[6],
        (LinearProgressIndicator) bindings[4], (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[5]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    n(root);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    l();
  }

  @Override
  public final boolean f() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean j(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void d() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
