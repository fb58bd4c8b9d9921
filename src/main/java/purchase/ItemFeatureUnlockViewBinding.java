/*
 * Binds one feature row: its single text view is found through the table below and kept in
 * tvUnlock.
 */
package purchase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.DataBindingComponent;
import mini.moon.iapv4.R;

/** Binding of item_feature_unlock_view (one unlocked feature): its views by id, no variables. */
public class ItemFeatureUnlockViewBinding extends V.f_2 {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_unlock, 1);
  }

  @NonNull
  public final TextView tvUnlock;

  public ItemFeatureUnlockViewBinding(DataBindingComponent component, View root) {
    // Two slots: slot 0 for the root and slot 1 for tv_unlock.
    this(component, root, mapBindings(root, 2, sViewsWithIds));
  }

  private ItemFeatureUnlockViewBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(root, 0, component);
    this.tvUnlock = (TextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    // Clears the root's plain tag, then setRootTag links the root to this binding.
    setRootTag(root);
  }
}
