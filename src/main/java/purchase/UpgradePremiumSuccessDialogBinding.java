/*
 * Binds the premium success dialog: its one button, btnDone, is found through the table below and
 * kept in a public field.
 */
package purchase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import databinding.DataBindingComponent;
import mini.moon.iapv4.R;

/** Binding of upgrade_premium_success_dialog: its views by id, no variables. */
public class UpgradePremiumSuccessDialogBinding extends V.f_2 {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btnDone, 1);
  }

  @NonNull
  public final MaterialButton btnDone;

  public UpgradePremiumSuccessDialogBinding(DataBindingComponent component, View root) {
    // Two slots: the root at 0 and btnDone at 1.
    this(component, root, mapBindings(root, 2, sViewsWithIds));
  }

  private UpgradePremiumSuccessDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(root, 0, component);
    this.btnDone = (MaterialButton) bindings[1];
    ((View) bindings[0]).setTag(null);
    // With the root's plain tag cleared above, setRootTag links the root to this binding.
    setRootTag(root);
  }
}
