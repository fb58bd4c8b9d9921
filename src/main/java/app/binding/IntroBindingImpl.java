/*
 * Builds an IntroBinding from an inflated root: the static table assigns slots 1 to 3 to three
 * view ids, the private constructor casts those slots into the base fields, and one dirty-flag
 * word under the instance lock is set on construction and cleared by d().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import mini.moon.core.R;

public final class IntroBindingImpl extends IntroBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_intro, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_subtitle, 3);
  }

  /**
   * -1 until the constructor sets it to 1; f() stays true until d() writes 0.
   */
  public long mDirtyFlags = -1L;

  public IntroBindingImpl(@Nullable V.c_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, V.f_2.i(root, 4, sViewsWithIds));
  }

  private IntroBindingImpl(V.c_2 bindingComponent, View root, Object[] bindings) {
    // The base constructor's order is icon, subtitle, title, so slot 3 (tv_subtitle) goes before
    // slot 2 (tv_title); swapping them would put each text view in the other's field.
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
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
