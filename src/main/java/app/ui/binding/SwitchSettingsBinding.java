/*
 * Base for a screen with a toolbar, an ad view, a coin balance view, a switch and a list, whose
 * one bound variable is a HomeViewModel held in balance. It passes 2 as the second super argument,
 * where the other bases in this package pass 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import mini.moon.ads.widget.BottomAdView;
import mini.moon.core.presentation.widget.coin.CoinBalanceView;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;
import app.recommended.HomeViewModel;

public abstract class SwitchSettingsBinding extends V.f_2 {
  @NonNull
  public final BottomAdView adView;

  @NonNull
  public final CoinBalanceView coinBalance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Protected, so only subclasses write it. setBalance is abstract, and getBalance returns
   * whatever was last stored.
   */
  protected HomeViewModel balance;

  public SwitchSettingsBinding(V.c_2 _bindingComponent, View _root,
      BottomAdView adView, CoinBalanceView coinBalance, RecyclerView recyclerView,
      SwitchMaterial switchView, CommonToolbar toolbar) {
    super(_root, 2, _bindingComponent);
    this.adView = adView;
    this.coinBalance = coinBalance;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
    this.toolbar = toolbar;
  }

  public abstract void setBalance(@Nullable HomeViewModel balance);

  public HomeViewModel getBalance() { return balance; }

  // The view under the name the screens use (its id).
  public CoinBalanceView getCoinBalanceView() { return coinBalance; }
}
