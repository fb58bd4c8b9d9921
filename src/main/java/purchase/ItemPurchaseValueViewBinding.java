/*
 * Binds one plan card: four text views, found by id through the table below, are kept in public
 * fields for callers to fill.
 */
package purchase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.DataBindingComponent;
import mini.moon.iapv4.R;

/** Binding of item_purchase_value_view (one plan): its views by id, no variables. */
public class ItemPurchaseValueViewBinding extends V.f_2 {
  /**
   * The ids map to slots 1 to 4, matching the field assignments below; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_best_value, 1);
    sViewsWithIds.put(R.id.tv_value_time, 2);
    sViewsWithIds.put(R.id.tv_value_price, 3);
    sViewsWithIds.put(R.id.tv_price, 4);
  }

  @NonNull
  public final TextView tvBestValue;
  @NonNull
  public final TextView tvValueTime;
  @NonNull
  public final TextView tvValuePrice;
  @NonNull
  public final TextView tvPrice;

  public ItemPurchaseValueViewBinding(DataBindingComponent component, View root) {
    // Five slots, one more than the highest index 4; a smaller size would leave no slot for
    // tv_price.
    this(component, root, mapBindings(root, 5, sViewsWithIds));
  }

  private ItemPurchaseValueViewBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(root, 0, component);
    this.tvBestValue = (TextView) bindings[1];
    this.tvValueTime = (TextView) bindings[2];
    this.tvValuePrice = (TextView) bindings[3];
    this.tvPrice = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
