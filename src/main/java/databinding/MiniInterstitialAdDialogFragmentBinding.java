/*
 * Lets the interstitial ad dialog inflate its layout and get back a binding typed under its own
 * name, whose one view is a fragment container. The layout id comes from AdResourceIds, and the
 * data-binding runtime resolves it through the registered mappers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;

import V.c_2;
import app.ui.binding2.FragmentContainerBinding;

/** The binding of mini_interstitial_ad_dialog_fragment (FragmentContainerBinding) under the name its fragment uses. */
public abstract class MiniInterstitialAdDialogFragmentBinding extends FragmentContainerBinding {

  public MiniInterstitialAdDialogFragmentBinding(c_2 bindingComponent, View root, FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, fragmentContainer);
  }

  public static MiniInterstitialAdDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The result is cast to this class from whatever binding the mappers return for that layout
    // id.
    return DataBindingUtil.inflate(inflater, mini.moon.ads.AdResourceIds.layout.mini_interstitial_ad_dialog_fragment, parent, attachToParent, null);
  }
}
