/*
 * Builds a ToolbarBinding from an inflated root: the toolbar and fragment container take slots 1
 * and 2, three slots are requested so slot 0 holds the ConstraintLayout whose tag is cleared, and
 * only slot 1 reaches the base constructor. A dirty-flag word under the instance lock is set on
 * construction and cleared by d().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import mini.moon.core.R;

public final class ToolbarBindingImpl extends ToolbarBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.fragmentContainerView, 2);
  }

  public long mDirtyFlags = -1L;

  public ToolbarBindingImpl(@Nullable V.c_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, V.f_2.i(root, 3, sViewsWithIds));
  }

  private ToolbarBindingImpl(V.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Toolbar) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    n(root);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    l();
  }

  /**
   * True while mDirtyFlags is nonzero, which holds from construction until d() runs.
   */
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
