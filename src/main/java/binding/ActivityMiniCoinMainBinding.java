/*
 * Holds the coin store layout's four views as non-null fields. Unlike the checkout binding, it
 * declares no view model, and it passes 0 to the base constructor where the checkout binding
 * passes 2.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/** Binding of mini_coin_main_activity (the coin store); app.binding.MiniCoinMainActivityBinding builds it. */
public abstract class ActivityMiniCoinMainBinding extends V.f_2 {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final CoinBalanceView coinBalanceView;
  @NonNull
  public final AppCompatImageView btnClose;
  @NonNull
  public final RecyclerView rvCoins;

  /**
   * The views arrive already found; the constructor only stores them after handing the root and
   * binding component to the base class.
   */
  public ActivityMiniCoinMainBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
      CoinBalanceView coinBalanceView, AppCompatImageView btnClose, RecyclerView rvCoins) {
    super(root, 0, bindingComponent);
    this.rootLayout = rootLayout;
    this.coinBalanceView = coinBalanceView;
    this.btnClose = btnClose;
    this.rvCoins = rvCoins;
  }
}
