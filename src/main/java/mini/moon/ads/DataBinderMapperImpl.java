package mini.moon.ads;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.ui.binding2.FragmentContainerBindingImpl;
import app.ui.binding2.MediumAdBindingImpl;
import app.ui.binding2.ProgressMessageBindingImpl;
import app.ui.binding2.RemoveAdsDialogBindingImpl;
import app.ui.binding2.RewardAdDialogBindingImpl;

/**
 * Maps the ads module's bound layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_APPCONFIRMEXITDIALOG = 1;

  private static final int LAYOUT_MINIINTERSTITIALADDIALOGFRAGMENT = 2;

  private static final int LAYOUT_MINIINTERSTITIALADLOADINGFRAGMENT = 3;

  private static final int LAYOUT_MINIREWARDEDADSMAINFRAGMENT = 4;

  private static final int LAYOUT_MINIREWARDEDADSSUGGESTIONDIALOGFRAGMENT = 5;

  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.app_confirm_exit_dialog, LAYOUT_APPCONFIRMEXITDIALOG);
    layoutIds.put(R.layout.mini_interstitial_ad_dialog_fragment, LAYOUT_MINIINTERSTITIALADDIALOGFRAGMENT);
    layoutIds.put(R.layout.mini_interstitial_ad_loading_fragment, LAYOUT_MINIINTERSTITIALADLOADINGFRAGMENT);
    layoutIds.put(R.layout.mini_rewarded_ads_main_fragment, LAYOUT_MINIREWARDEDADSMAINFRAGMENT);
    layoutIds.put(R.layout.mini_rewarded_ads_suggestion_dialog_fragment, LAYOUT_MINIREWARDEDADSSUGGESTIONDIALOGFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId <= 0) return null;
    Object tag = view.getTag();
    if (tag == null) throw new RuntimeException("view must have a tag");
    V.c_2 c = (V.c_2) component;
    switch (localizedLayoutId) {
      case LAYOUT_APPCONFIRMEXITDIALOG:
        if ("layout/app_confirm_exit_dialog_0".equals(tag)) return new MediumAdBindingImpl(c, view);
        break;
      case LAYOUT_MINIINTERSTITIALADDIALOGFRAGMENT:
        if ("layout/mini_interstitial_ad_dialog_fragment_0".equals(tag)) return new FragmentContainerBindingImpl(c, view);
        break;
      case LAYOUT_MINIINTERSTITIALADLOADINGFRAGMENT:
        if ("layout/mini_interstitial_ad_loading_fragment_0".equals(tag)) return new ProgressMessageBindingImpl(c, view);
        break;
      case LAYOUT_MINIREWARDEDADSMAINFRAGMENT:
        if ("layout/mini_rewarded_ads_main_fragment_0".equals(tag)) return new RemoveAdsDialogBindingImpl(c, view);
        break;
      case LAYOUT_MINIREWARDEDADSSUGGESTIONDIALOGFRAGMENT:
        if ("layout/mini_rewarded_ads_suggestion_dialog_fragment_0".equals(tag)) return new RewardAdDialogBindingImpl(c, view);
        break;
    }
    throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
