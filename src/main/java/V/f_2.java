package V;

import android.util.SparseIntArray;
import android.view.View;

/** Shrunk name of the data-binding base (ViewDataBinding), joined through databinding.BindingBase. */
public abstract class f_2 extends databinding.BindingBase {

  protected f_2(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }

  /** mapBindings(root, numBindings, viewsWithIds), declared here too so that Kotlin reaches it by this name. */
  public static Object[] i(View root, int numBindings, SparseIntArray viewsWithIds) {
    return mapBindings(root, numBindings, viewsWithIds);
  }

  /** mapBindingsInto(root, bindings, viewsWithIds, isRoot). */
  public static void h(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    mapBindingsInto(root, bindings, viewsWithIds, isRoot);
  }
}
