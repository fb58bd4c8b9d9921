/*
 * Builds a one-view binding. The constructor takes slot 0 from f_2.i as a FragmentContainerView,
 * clears its tag, calls n(root), stores 1 in dirtyFlags and then calls l(). d(), f() and j() clear
 * the flags, test them and report no observable change.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import V.c_2;
import V.f_2;

public final class FragmentContainerBindingImpl extends databinding.MiniInterstitialAdDialogFragmentBinding {
    public long dirtyFlags = -1L;

    public FragmentContainerBindingImpl(@Nullable c_2 bindingComponent, @NonNull View root) {
        // f_2.i is asked for one slot with no id map, and slot 0 is cast to FragmentContainerView;
        // any other view type there throws ClassCastException.
        super(bindingComponent, root, (FragmentContainerView) f_2.i(root, 1, null)[0]);

        fragmentContainer.setTag(null);
        n(root);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            // Check if data has been updated since last update pass
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j(int index, int changedOrStable, Object observable) {
        return false;
    }
}
