/*
 * Maps the ads module's layout resource ids to binding objects when the data-binding runtime binds
 * one of its layouts. layoutIds first turns the id into a small local constant; 0 means the layout
 * is not one of this module's, and the mapper returns null. For a known layout, the root view's
 * tag must name that same layout with a _0 suffix, or an exception stops binding. Most layouts go
 * to a binding class's own constructor. The rewarded-ads result layout is built here from views
 * the runtime finds by tag and id.
 */
package mini.moon.ads;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.ConfettiRewardBindingImpl;
import app.ui.binding2.FragmentContainerBindingImpl;
import app.ui.binding2.MediumAdBindingImpl;
import app.ui.binding2.NativeAdBindingImpl;
import app.ui.binding2.ProgressMessageBindingImpl;
import app.ui.binding2.RemoveAdsDialogBindingImpl;
import app.ui.binding2.RewardAdDialogBindingImpl;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Resolves the ads module's seven bound layouts to their binding classes (same shape as the other
 * modules' mappers). Ids outside layoutIds give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so
   * 0 is left free to mean "unknown".
   */
  private static final int LAYOUT_APPCONFIRMEXITDIALOG = 1;

  private static final int LAYOUT_COMMONADLISTITEM = 2;

  private static final int LAYOUT_MINIINTERSTITIALADDIALOGFRAGMENT = 3;

  private static final int LAYOUT_MINIINTERSTITIALADLOADINGFRAGMENT = 4;

  private static final int LAYOUT_MINIREWARDEDADSMAINFRAGMENT = 5;

  private static final int LAYOUT_MINIREWARDEDADSRESULTACTIVITY = 6;

  private static final int LAYOUT_MINIREWARDEDADSSUGGESTIONDIALOGFRAGMENT = 7;

  /**
   * Filled once when the class loads; the capacity of 7 matches the seven entries put in the
   * static block below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(AdResourceIds.layout.app_confirm_exit_dialog, LAYOUT_APPCONFIRMEXITDIALOG);
    layoutIds.put(AdResourceIds.layout.common_ad_list_item, LAYOUT_COMMONADLISTITEM);
    layoutIds.put(AdResourceIds.layout.mini_interstitial_ad_dialog_fragment, LAYOUT_MINIINTERSTITIALADDIALOGFRAGMENT);
    layoutIds.put(AdResourceIds.layout.mini_interstitial_ad_loading_fragment, LAYOUT_MINIINTERSTITIALADLOADINGFRAGMENT);
    layoutIds.put(AdResourceIds.layout.mini_rewarded_ads_main_fragment, LAYOUT_MINIREWARDEDADSMAINFRAGMENT);
    layoutIds.put(AdResourceIds.layout.mini_rewarded_ads_result_activity, LAYOUT_MINIREWARDEDADSRESULTACTIVITY);
    layoutIds.put(AdResourceIds.layout.mini_rewarded_ads_suggestion_dialog_fragment, LAYOUT_MINIREWARDEDADSSUGGESTIONDIALOGFRAGMENT);
  }

  /**
   * Builds a new list on each call holding one mapper, the library's base adapters mapper, which
   * the runtime also consults.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not a key here, so get yields 0 and control skips to the
    // final null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for known layouts. A view inflated without data-binding tags has none
      // and throws here instead of being bound to the wrong fields.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_APPCONFIRMEXITDIALOG: {
          // The check calls equals on the literal, so a tag of any type, including a non-String,
          // can be compared without a cast. A mismatch reaches the throw below.
          if ("layout/app_confirm_exit_dialog_0".equals(tag)) {
            return new MediumAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_confirm_exit_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_COMMONADLISTITEM: {
          if ("layout/common_ad_list_item_0".equals(tag)) {
            return new NativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_ad_list_item is invalid. Received: " + tag);
        }
        case LAYOUT_MINIINTERSTITIALADDIALOGFRAGMENT: {
          if ("layout/mini_interstitial_ad_dialog_fragment_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_interstitial_ad_dialog_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MINIINTERSTITIALADLOADINGFRAGMENT: {
          if ("layout/mini_interstitial_ad_loading_fragment_0".equals(tag)) {
            return new ProgressMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_interstitial_ad_loading_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MINIREWARDEDADSMAINFRAGMENT: {
          if ("layout/mini_rewarded_ads_main_fragment_0".equals(tag)) {
            return new RemoveAdsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_rewarded_ads_main_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MINIREWARDEDADSRESULTACTIVITY: {
          if ("layout/mini_rewarded_ads_result_activity_0".equals(tag)) {
            // Assembled here: slots 0 root, 1 close icon, 2 reward image, 3 confetti, 4 guideline,
            // 5 message, 6 done button. The screen closes on a tap of its image field, so that field
            // takes the close icon.
            Object[] bindings = V.f_2.i(view, 7, ConfettiRewardBindingImpl.viewIdMap);
            // The arguments follow the constructor's order, not the slot order: slots 6, 0, 1, 3
            // and 5. Slots 2 and 4 are found but not passed.
            ConfettiRewardBindingImpl binding = new ConfettiRewardBindingImpl(component, view,
                (MaterialButton) bindings[6], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1],
                (KonfettiView) bindings[3], (TextView) bindings[5]);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Tagging the root lets the runtime find this binding again from the view, for example
            // through DataBindingUtil.getBinding.
            binding.setRootTag(view);
            // The flag is written while holding the binding's own monitor, so any code that reads
            // the flags under that monitor sees the write.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // The first bind is scheduled rather than run now. The views are filled on the next
            // frame or on an executePendingBindings call.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for mini_rewarded_ads_result_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MINIREWARDEDADSSUGGESTIONDIALOGFRAGMENT: {
          if ("layout/mini_rewarded_ads_suggestion_dialog_fragment_0".equals(tag)) {
            return new RewardAdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_rewarded_ads_suggestion_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in layoutIds, since each known case either returns or throws.
    return null;
  }

  /**
   * None of the seven layouts is handled as multi-root. A known id whose first view is tagged
   * still yields null, a known id whose first view has no tag throws, and an empty array yields
   * null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Keeps no tag-to-layout table, so every tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Keeps no BR names, so every id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
