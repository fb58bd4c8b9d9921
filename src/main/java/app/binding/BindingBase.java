package app.binding;

import android.view.View;

/** Another name of the data-binding base (V.f_2 / databinding.BindingBase). */
public abstract class BindingBase extends V.f_2 {

  protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }
}
