package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * The data-binding base joined to the real androidx.databinding.ViewDataBinding. The bindings reach it
 * under several names (V.f_2, app.binding.BindingBase, V.BindingBase extend this class) and call its
 * members under shrunk names (n, l, b, o; override d, f, j) or real ones; both map to the runtime here.
 * The mappers call setRootTag, requestRebind and the statics from other packages, so these are public.
 */
public abstract class BindingBase extends ViewDataBinding {

  protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

  /** Views of one layout root by binding tag and by id (no included layouts are bound anywhere). */
  public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(null, root, numBindings, null, viewsWithIds);
  }

  /** Adds the views found under one root of a multi-root (merge) layout into bindings. */
  public static void mapBindingsInto(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    Object[] found = ViewDataBinding.mapBindings(null, new View[] {root}, bindings.length, null, viewsWithIds);
    for (int k = 0; k < bindings.length; k++) {
      if (bindings[k] == null) {
        bindings[k] = found[k];
      }
    }
  }

  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }

  @Override
  public void requestRebind() {
    super.requestRebind();
  }

  public final void n(View root) {
    setRootTag(root);
  }

  public final void l() {
    requestRebind();
  }

  public final void b(int fieldId) {
    notifyPropertyChanged(fieldId);
  }

  public final boolean o(int localFieldId, LiveData<?> liveData) {
    return updateLiveDataRegistration(localFieldId, liveData);
  }

  // A binding overrides either the real name or the shrunk one; each real member calls its shrunk twin.
  @Override
  protected void executeBindings() {
    d();
  }

  public void d() {
  }

  @Override
  public boolean hasPendingBindings() {
    return f();
  }

  public boolean f() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return onFieldChange(localFieldId, fieldId, object);
  }

  public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return j(localFieldId, fieldId, object);
  }

  public boolean j(int localFieldId, int fieldId, Object object) {
    return false;
  }

  /** No binding has variables settable by id. */
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }
}
