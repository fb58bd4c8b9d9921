/*
 * Holds the single FragmentContainerView of a layout, the view that hosts a fragment; a subclass
 * passes it in and the field stays final.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import V.c_2;
import V.f_2;

public abstract class FragmentContainerBinding extends f_2 {
  public static final int viewIndex = 0;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentContainerBinding(c_2 bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(root, 0, bindingComponent);
    this.fragmentContainer = fragmentContainer;
  }
}
