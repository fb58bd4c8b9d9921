/*
 * Gives the data-binding base a second abstract class name and a static inflate entry. Subclasses
 * pass root, field count and component straight up the chain, and inflateInternal hands every
 * argument unchanged to ViewDataBinding's own inflateInternal.
 */
package V;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/** Another name of the data-binding base; callers use its static inflateInternal. */
public abstract class BindingBase extends f_2 {

  protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }

  public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
  }
}
