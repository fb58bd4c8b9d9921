/*
 * Gives the text editor screen typed access to its toolbar, input field and clear icon. bind
 * resolves each id once under the given root and keeps the references. If any of the three ids is
 * absent, bind throws at once rather than failing at first use.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import mini.tools.mcpemods.R;

/** View binding of common_edit_text_activity (the text editor). */
public final class CommonEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final EditText editText;
  @NonNull
  public final ImageView ivClear;

  /**
   * Private, so bind is the only way to build one. Lookups run in field order, and the first id
   * that is missing throws from Views.require.
   */
  private CommonEditTextBinding(View root) {
    this.rootView = root;
    this.toolbar = Views.require(root, R.id.toolbar);
    this.editText = Views.require(root, R.id.editText);
    this.ivClear = Views.require(root, R.id.ivClear);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEditTextBinding bind(@NonNull View root) {
    return new CommonEditTextBinding(root);
  }
}
