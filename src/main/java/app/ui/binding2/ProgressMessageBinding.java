/*
 * Base for the progress-message binding; it stores no views and only forwards its three arguments
 * to f_2.
 */
package app.ui.binding2;

import android.view.View;

import V.f_2;

public abstract class ProgressMessageBinding extends f_2 {
  public static final int viewIndex = 0;

  public ProgressMessageBinding(View root, int nNodes, Object componentObject) {
    super(root, nNodes, componentObject);
  }
}
