/*
 * Builds an AdRecyclerBinding from an inflated root: the static id table gives each needed view a
 * slot in an array, the private constructor casts those slots into the base fields, and one
 * dirty-flag word, guarded by the instance lock, is what f() reports and d() clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.ads.widget.BottomMediumAdView;
import mini.moon.core.R;

public final class AdRecyclerBindingImpl extends AdRecyclerBinding {

  /**
   * Maps each layout id to its slot in the bindings array; slot 0, left out of the table, holds
   * the ConstraintLayout whose tag is cleared below, which is why five slots are requested for
   * four ids.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.ad_container, 4);
  }

  /**
   * Starts with every bit set; the constructor lowers it to bit 0 alone, f() reports true while
   * any bit remains, and d() sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public AdRecyclerBindingImpl(@Nullable V.c_2 bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, V.f_2.i(root, 5, sViewsWithIds));
  }

  private AdRecyclerBindingImpl(V.c_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (BottomMediumAdView) bindings[4],
        (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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

  /**
   * Returns false for every reported change and leaves mDirtyFlags untouched.
   */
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
