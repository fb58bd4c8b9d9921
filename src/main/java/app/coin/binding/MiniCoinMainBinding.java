/*
 * Forwards its six constructor arguments unchanged to binding.ActivityMiniCoinMainBinding and adds
 * getBalanceView, which returns the inherited coinBalanceView field.
 */
package app.coin.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/** The coin store's binding (binding.ActivityMiniCoinMainBinding) under the name the coin updates use. */
public abstract class MiniCoinMainBinding extends binding.ActivityMiniCoinMainBinding {

  public MiniCoinMainBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
      CoinBalanceView coinBalanceView, AppCompatImageView btnClose, RecyclerView rvCoins) {
    super(bindingComponent, root, rootLayout, coinBalanceView, btnClose, rvCoins);
  }

  /**
   * Reads the inherited field on every call; nothing is cached here.
   */
  public CoinBalanceView getBalanceView() { return coinBalanceView; }
}
