/*
 * Builds an IconTextBinding for a layout with several top-level roots: mapRoots gathers the bound
 * views of every root into one two-slot array, the constructor takes roots[0] as the binding's
 * root and tags every root with this binding, and a dirty-flag word under the instance lock is
 * what f() reports and d() clears.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.library.R;

public final class IconTextBindingImpl extends IconTextBinding {

  public long mDirtyFlags = -1L;

  public IconTextBindingImpl(@Nullable V.c_2 bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapRoots(roots));
  }

  private IconTextBindingImpl(V.c_2 bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], (AppCompatImageView) bindings[1], (TextView) bindings[0]);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    // Every root, not only roots[0], carries this binding under the dataBinding tag id, so the tag
    // is present whichever root is inspected.
    for (View root : roots) {
      root.setTag(R.id.dataBinding, this);
    }
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    l();
  }

  // Collects the bound views of every merged root into one array.
  private static Object[] mapRoots(View[] roots) {
    // Slot 0 is cast to the title and slot 1 to the icon by the constructor; an empty roots array
    // leaves both null, and the constructor then fails on roots[0].
    Object[] bindings = new Object[2];
    for (int i = 0; i < roots.length; i++) {
      V.f_2.h(roots[i], bindings, null, true);
    }
    return bindings;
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
