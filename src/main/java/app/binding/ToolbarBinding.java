/*
 * Holds a screen's toolbar as its single final field; ToolbarBindingImpl casts it from slot 1.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding extends V.f_2 {
  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding(V.c_2 _bindingComponent, View _root,
      Toolbar toolbar) {
    super(_root, 0, _bindingComponent);
    this.toolbar = toolbar;
  }
}
