/*
 * Looks up the purchase dialog's five views through the id-to-slot table and keeps each in a
 * public final field for callers to use directly.
 */
package purchase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import databinding.DataBindingComponent;
import mini.moon.iapv4.R;

/** Binding of dialog_purchase: its views by id, no variables. */
public class DialogPurchaseBinding extends V.f_2 {
  /**
   * Slot 0 is the root; bt_close through tvCancelPurchase take slots 1 to 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bt_close, 1);
    sViewsWithIds.put(R.id.rv_plan, 2);
    sViewsWithIds.put(R.id.bt_plan, 3);
    sViewsWithIds.put(R.id.bt_remove_ads, 4);
    sViewsWithIds.put(R.id.tvCancelPurchase, 5);
  }

  @NonNull
  public final AppCompatImageView btClose;
  @NonNull
  public final RecyclerView rvPlan;
  @NonNull
  public final MaterialButton btPlan;
  @NonNull
  public final MaterialButton btRemoveAds;
  @NonNull
  public final TextView tvCancelPurchase;

  public DialogPurchaseBinding(DataBindingComponent component, View root) {
    // Six slots: the root plus five views, which mapBindings fills from the root's view tree.
    this(component, root, mapBindings(root, 6, sViewsWithIds));
  }

  private DialogPurchaseBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(root, 0, component);
    this.btClose = (AppCompatImageView) bindings[1];
    this.rvPlan = (RecyclerView) bindings[2];
    this.btPlan = (MaterialButton) bindings[3];
    this.btRemoveAds = (MaterialButton) bindings[4];
    this.tvCancelPurchase = (TextView) bindings[5];
    ((View) bindings[0]).setTag(null);
    // The root's plain tag is cleared just above, then setRootTag links the root to this binding.
    setRootTag(root);
  }
}
