package Y5;

import android.view.View;

/** The binding of mini_interstitial_ad_loading_fragment (app.ui.binding2.ProgressMessageBinding) under its shrunk name. */
public abstract class ProgressMessageBinding extends app.ui.binding2.ProgressMessageBinding {

  public ProgressMessageBinding(View root, int nNodes, Object componentObject) {
    super(root, nNodes, componentObject);
  }
}
