/*
 * Builds an OnboardingBinding from an inflated root: seven view ids take slots 1 to 7, eight slots
 * are requested so slot 0 holds the ConstraintLayout whose tag is cleared, and the constructor
 * casts six slots into the base constructor. One dirty-flag word under the instance lock is set on
 * construction, reported by f() and cleared by d().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import mini.moon.ads.widget.BottomMediumAdView;
import mini.moon.core.R;

public final class OnboardingBindingImpl extends OnboardingBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvShowExtraScreen, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.circleIndicator, 3);
    sViewsWithIds.put(R.id.llButtons, 4);
    sViewsWithIds.put(R.id.btnSkip, 5);
    sViewsWithIds.put(R.id.btnNextOrStart, 6);
    sViewsWithIds.put(R.id.ad_container, 7);
  }

  /**
   * -1 until the constructor sets it to 1; once d() writes 0, f() returns false.
   */
  public long mDirtyFlags = -1L;

  public OnboardingBindingImpl(@Nullable V.c_2 bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, V.f_2.i(root, 8, sViewsWithIds));
  }

  private OnboardingBindingImpl(V.c_2 bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 (btnNextOrStart) precedes slot 5 (btnSkip) to match the base constructor's order;
    // reversing them would make getBtnSkip return the next-or-start button.
    super(bindingComponent, root, (BottomMediumAdView) bindings[7], (TextView) bindings[6],
        (TextView) bindings[5], (CircleIndicator) bindings[3], (TextView) bindings[1],
        (ViewPager) bindings[2]);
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

  /**
   * Returns false for every reported change and leaves mDirtyFlags untouched.
   */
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
