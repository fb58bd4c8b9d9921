/*
 * Resolves a layout resource id and an inflated view, or an array of root views, to the data
 * binding object for that layout, for fourteen layouts of this module. A static table turns the
 * global layout id into a small local index, and each getDataBinder overload switches on that
 * index. The view's tag must match the expected "layout/<name>_0" string before a binding is
 * built. Other modules' mappers are returned from collectDependencies for layouts outside this
 * table.
 */
package mini.moon.core;

import app.binding.LoadingAdBindingImpl;
import app.binding.AdRecyclerBindingImpl;
import app.binding.IconTextItemBinding;
import app.binding.IconTextBindingImpl;
import app.binding.ToolbarBindingImpl;
import app.binding.OnboardingBindingImpl;
import app.binding.LanguageBindingImpl;
import app.binding.RadioItemBindingImpl;
import app.binding.IntroBindingImpl;
import app.binding.GetCoinItemBinding;
import app.binding.CoinCheckoutBinding;
import app.binding.MiniCoinDailyRewardDialogFragmentBinding;
import app.binding.MiniCoinMainActivityBinding;
import app.binding.RewardDialogBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/**
 * Maps this module's layout resources to their generated data binding classes.
 */
public class DataBinderMapperImpl extends databinding.DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_BASESPLASHACTIVITY = 1;

  private static final int LAYOUT_BASEUTILITYFRAGMENT = 2;

  private static final int LAYOUT_BASEUTILITYITEM = 3;

  private static final int LAYOUT_COINBALANCEVIEW = 4;

  private static final int LAYOUT_CORECONTAINERFRAGMENT = 5;

  private static final int LAYOUT_COREINTRODUCTIONFRAGMENT = 6;

  private static final int LAYOUT_CORELANGUAGEFRAGMENT = 7;

  private static final int LAYOUT_CORELANGUAGEITEM = 8;

  private static final int LAYOUT_CORESLIDEFRAGMENT = 9;

  private static final int LAYOUT_GETCOINITEM = 10;

  private static final int LAYOUT_MINICOINCHECKOUTACTIVITY = 11;

  private static final int LAYOUT_MINICOINDAILYREWARDDIALOGFRAGMENT = 12;

  private static final int LAYOUT_MINICOINMAINACTIVITY = 13;

  private static final int LAYOUT_MINICOINSUGGESTIONDIALOGFRAGMENT = 14;

  /**
   * Initial capacity 14 matches the fourteen entries put in the static block below; adding a
   * layout means a new constant, a new put and a new case.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    // Keys are generated resource ids and values are the local indices; for example
    // R.layout.core_language_item maps to 8, which selects the LAYOUT_CORELANGUAGEITEM case.
    layoutIds.put(R.layout.base_splash_activity, LAYOUT_BASESPLASHACTIVITY);
    layoutIds.put(R.layout.base_utility_fragment, LAYOUT_BASEUTILITYFRAGMENT);
    layoutIds.put(R.layout.base_utility_item, LAYOUT_BASEUTILITYITEM);
    layoutIds.put(R.layout.coin_balance_view, LAYOUT_COINBALANCEVIEW);
    layoutIds.put(R.layout.core_container_fragment, LAYOUT_CORECONTAINERFRAGMENT);
    layoutIds.put(R.layout.core_introduction_fragment, LAYOUT_COREINTRODUCTIONFRAGMENT);
    layoutIds.put(R.layout.core_language_fragment, LAYOUT_CORELANGUAGEFRAGMENT);
    layoutIds.put(R.layout.core_language_item, LAYOUT_CORELANGUAGEITEM);
    layoutIds.put(R.layout.core_slide_fragment, LAYOUT_CORESLIDEFRAGMENT);
    layoutIds.put(R.layout.get_coin_item, LAYOUT_GETCOINITEM);
    layoutIds.put(R.layout.mini_coin_checkout_activity, LAYOUT_MINICOINCHECKOUTACTIVITY);
    layoutIds.put(R.layout.mini_coin_daily_reward_dialog_fragment, LAYOUT_MINICOINDAILYREWARDDIALOGFRAGMENT);
    layoutIds.put(R.layout.mini_coin_main_activity, LAYOUT_MINICOINMAINACTIVITY);
    layoutIds.put(R.layout.mini_coin_suggestion_dialog_fragment, LAYOUT_MINICOINSUGGESTIONDIALOGFRAGMENT);
  }

  /**
   * Returns the base adapters mapper plus the ads and iapv4 module mappers, so layouts missing
   * from layoutIds can be resolved by one of those instead.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new mini.moon.ads.DataBinderMapperImpl());
    result.add(new mini.moon.iapv4.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for any layout id not in layoutIds, since the lookup then yields 0 and skips the
   * switch.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tagless view is rejected before the switch, so every case below can assume a non-null
      // tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASESPLASHACTIVITY: {
          // Only the exact "_0" tag is accepted; any other tag on a known layout throws
          // IllegalArgumentException naming the layout and the received tag, rather than returning
          // null.
          if ("layout/base_splash_activity_0".equals(tag)) {
            return new LoadingAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_splash_activity is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_BASEUTILITYFRAGMENT: {
          if ("layout/base_utility_fragment_0".equals(tag)) {
            return new AdRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_utility_fragment is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_BASEUTILITYITEM: {
          if ("layout/base_utility_item_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_utility_item is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_COINBALANCEVIEW: {
          if ("layout/coin_balance_view_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array; the array overload below passes its views through
            // unchanged.
            return new IconTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for coin_balance_view is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_CORECONTAINERFRAGMENT: {
          if ("layout/core_container_fragment_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_container_fragment is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_COREINTRODUCTIONFRAGMENT: {
          if ("layout/core_introduction_fragment_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_introduction_fragment is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_CORELANGUAGEFRAGMENT: {
          if ("layout/core_language_fragment_0".equals(tag)) {
            return new LanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_language_fragment is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_CORELANGUAGEITEM: {
          if ("layout/core_language_item_0".equals(tag)) {
            return new RadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_language_item is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_CORESLIDEFRAGMENT: {
          if ("layout/core_slide_fragment_0".equals(tag)) {
            return new IntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_slide_fragment is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_GETCOINITEM: {
          if ("layout/get_coin_item_0".equals(tag)) {
            return new GetCoinItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for get_coin_item is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_MINICOINCHECKOUTACTIVITY: {
          if ("layout/mini_coin_checkout_activity_0".equals(tag)) {
            return new CoinCheckoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_coin_checkout_activity is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_MINICOINDAILYREWARDDIALOGFRAGMENT: {
          if ("layout/mini_coin_daily_reward_dialog_fragment_0".equals(tag)) {
            return new MiniCoinDailyRewardDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_coin_daily_reward_dialog_fragment is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_MINICOINMAINACTIVITY: {
          // Unlike the other cases, this binding is assembled here from looked-up child views
          // instead of through a two-argument constructor.
          if ("layout/mini_coin_main_activity_0".equals(tag)) {
            // Child views are looked up by their binding index: 0 root, 1 image, 2 balance, 3 list
            Object[] bindings = V.f_2.i(view, 4, MiniCoinMainActivityBinding.viewsWithIds);
            // Constructor order differs from index order, with the image at index 1 passed after
            // the balance view at index 2; a layout change that moves these views breaks the casts
            // with a ClassCastException.
            MiniCoinMainActivityBinding binding = new MiniCoinMainActivityBinding(component, view,
                (ConstraintLayout) bindings[0], (CoinBalanceView) bindings[2],
                (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
            // All flag bits are set first, then the field is reset to 1L below once the binding is
            // registered on the view.
            binding.dirtyFlags = -1L;
            // Clears the root layout's own tag after it has been found by the lookup above.
            binding.rootLayout.setTag(null);
            // Stores the binding on the view under the data binding id so later lookups on this
            // view return this same object.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            // The write of 1L is made while holding the binding's own monitor, and it happens
            // before the call on the next statement.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.l();
            return binding;
          }
          throw new IllegalArgumentException("The tag for mini_coin_main_activity is invalid. "
              + "Received: " + tag);
        }
        case  LAYOUT_MINICOINSUGGESTIONDIALOGFRAGMENT: {
          if ("layout/mini_coin_suggestion_dialog_fragment_0".equals(tag)) {
            return new RewardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_coin_suggestion_dialog_fragment is invalid. "
              + "Received: " + tag);
        }
      }
    }
    // Reached only when the layout is unknown to this module, letting the caller fall back to the
    // dependency mappers.
    return null;
  }

  /**
   * Array form for layouts inflated into several root views; only coin_balance_view is handled, so
   * any other layout, even one in layoutIds, falls through the switch and returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, which also keeps views[0] below in range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the rest of the array is handed to the binding
      // as is.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COINBALANCEVIEW: {
          // The same "_0" tag rule as in the single-view overload applies, with the same exception
          // for a mismatch.
          if ("layout/coin_balance_view_0".equals(tag)) {
            return new IconTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for coin_balance_view is invalid. "
              + "Received: " + tag);
        }
      }
    }
    return null;
  }
}
