package databinding;

import android.view.View;

/** Lookup for the view bindings: the view with the id, or the error a view binding gives when it is missing. */
final class Views {
  private Views() {
  }

  @SuppressWarnings("unchecked")
  static <T extends View> T require(View root, int id) {
    View view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
