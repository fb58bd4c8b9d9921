/*
 * Maps the purchase screen's views to fixed slots and passes them, in the super constructor's
 * order, to databinding.SubscriptionPurchaseBinding, which holds them.
 */
package purchase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import databinding.DataBindingComponent;
import mini.moon.iapv4.R;

/** Binding of activity_purchase: its views by id, no variables. */
public class ActivityPurchaseBinding extends databinding.SubscriptionPurchaseBinding {
  /**
   * Maps each view id to a slot index; slot 0 is kept for the root, so the ids take 1 to 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bt_close, 1);
    sViewsWithIds.put(R.id.rv_feature_unlock, 2);
    sViewsWithIds.put(R.id.badgeView, 3);
    sViewsWithIds.put(R.id.rv_plan, 4);
    sViewsWithIds.put(R.id.termsText, 5);
    sViewsWithIds.put(R.id.purchaseButton, 6);
    sViewsWithIds.put(R.id.restoreButton, 7);
  }

  public ActivityPurchaseBinding(DataBindingComponent component, View root) {
    // The array has 8 slots: one for the root plus the seven ids, the highest index being 7.
    this(component, root, mapBindings(root, 8, sViewsWithIds));
  }

  private ActivityPurchaseBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Each cast must match the layout's view type and the parameter order, e.g. slot 3 (badgeView)
    // goes in as a TextView.
    super(component, root, (AppCompatImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3],
        (RecyclerView) bindings[4], (TextView) bindings[5], (MaterialButton) bindings[6], (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
