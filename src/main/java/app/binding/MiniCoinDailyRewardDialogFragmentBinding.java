/*
 * Holds the dialog's three views, taken once in the constructor from the array that i() returns
 * for the id table. Unlike the item bindings, it keeps no dirty flags and overrides neither f()
 * nor d().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import mini.moon.core.R;

/** Binding of mini_coin_daily_reward_dialog_fragment: title, message and OK button, no variables. */
public class MiniCoinDailyRewardDialogFragmentBinding extends V.f_2 {
  /**
   * Slots 1..3 must match the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvMessage, 2);
    sViewsWithIds.put(R.id.btnDone, 3);
  }

  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final MaterialButton btnDone;

  public MiniCoinDailyRewardDialogFragmentBinding(V.c_2 component, View root) {
    // Size 4 holds slot 0 and id slots 1..3.
    this(component, root, i(root, 4, sViewsWithIds));
  }

  private MiniCoinDailyRewardDialogFragmentBinding(V.c_2 component, View root, Object[] bindings) {
    super(root, 0, component);
    this.tvTitle = (TextView) bindings[1];
    this.tvMessage = (TextView) bindings[2];
    this.btnDone = (MaterialButton) bindings[3];
    ((View) bindings[0]).setTag(null);
    n(root);
  }
}
