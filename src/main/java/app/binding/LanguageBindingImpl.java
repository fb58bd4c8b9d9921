/*
 * Binds a LanguageViewModel to the language screen: setState stores the model and raises bit 0,
 * the constructor raises bit 1, and d() takes and clears the bits under the lock, then, if either
 * was set, reads isFirst from the model's LanguageParameters to set the continue button's text and
 * the back button's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import util.ViewBindingAdapters;
import app.language3.LanguageViewModel;
import app.language2.LanguageParameters;
import mini.moon.ads.widget.BottomMediumAdView;
import mini.moon.core.R;

public final class LanguageBindingImpl extends LanguageBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.rcvLanguages, 4);
    sViewsWithIds.put(R.id.ad_container, 5);
  }

  public long mDirtyFlags = -1L;

  public LanguageBindingImpl(@Nullable V.c_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, V.f_2.i(root, 6, sViewsWithIds));
  }

  private LanguageBindingImpl(V.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (BottomMediumAdView) bindings[5],
        (MaterialButton) bindings[2], (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
    this.continueButton.setTag(null);
    this.rootLayout.setTag(null);
    this.backButton.setTag(null);
    n(root);
    synchronized (this) {
      // Bit 1 (value 2) marks the first pass, so d() updates both buttons even if setState is
      // never called; with no state, isFirst stays false.
      mDirtyFlags = 2L;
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
  public final void setState(@Nullable LanguageViewModel state) {
    this.mState = state;
    synchronized (this) {
      // Or-ing keeps bit 1 if the first pass has not run yet; for example flags 2 become 3, and
      // d() still sees both.
      mDirtyFlags |= 1L;
    }
    b(3);
    l();
  }

  @Override
  public final boolean j(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void d() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing in one synchronized block means a setState after this point raises a
      // fresh bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    LanguageViewModel state = mState;
    // bit 0 is set by setState, bit 1 by the first bind
    long stateDirty = dirtyFlags & 3L;
    LanguageParameters parameters = null;
    String continueText = null;
    boolean isFirst = false;
    boolean backVisible = false;
    if (stateDirty != 0L) {
      if (state != null) {
        parameters = state.getLanguageParameters();
      }
      if (parameters != null) {
        isFirst = parameters.isFirst;
      }
      if (stateDirty != 0L) {
        dirtyFlags |= !isFirst ? 8L : 4L;
      }
      // isFirst true selects common_continue and hides the back button; false, including a null
      // state or null parameters, selects common_save and shows it.
      continueText = continueButton.getResources().getString(
          !isFirst ? R.string.common_save : R.string.common_continue);
      backVisible = !isFirst;
    }
    if ((dirtyFlags & 3L) != 0L) {
      W.a_2.a(this.continueButton, continueText);
      ViewBindingAdapters.setVisible(this.backButton, backVisible);
    }
  }
}
