/*
 * Builds a RewardDialogBinding from an inflated root: six view ids take slots 1 to 6, seven slots
 * are requested so slot 0 holds the ConstraintLayout whose tag is cleared, and the constructor
 * casts five of them into the base constructor. One dirty-flag word under the instance lock is set
 * to 1 on construction and cleared by d().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import mini.moon.core.R;

public final class RewardDialogBindingImpl extends RewardDialogBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.ivReward, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvMessage, 4);
    sViewsWithIds.put(R.id.btnContinue, 5);
    sViewsWithIds.put(R.id.btnUseCoins, 6);
  }

  /**
   * -1 before the constructor sets it to 1; f() is true from then until d() writes 0.
   */
  public long mDirtyFlags = -1L;

  public RewardDialogBindingImpl(@Nullable V.c_2 bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, V.f_2.i(root, 7, sViewsWithIds));
  }

  private RewardDialogBindingImpl(V.c_2 bindingComponent, View root,
      Object[] bindings) {
    // The order is continue (slot 5), use coins (6), close (1), message (4), title (3); message
    // and title are both AppCompatTextView, so swapping slots 3 and 4 would pass the casts yet put
    // each text in the other's field.
    super(bindingComponent, root, (MaterialButton) bindings[5], (MaterialButton) bindings[6],
        (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    n(root);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    l();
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
