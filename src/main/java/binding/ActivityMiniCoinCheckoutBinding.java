/*
 * Holds the coin checkout layout's views as non-null fields, plus the checkout view model they are
 * bound to. Storing the model is left to an implementation of the abstract setViewModel. The
 * constructor passes the root, the number 2 and the binding component to the base class. getBtnPay
 * and getCoinBalanceView are second names for two of the fields.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import coin.checkout.CheckoutViewModel;
import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/**
 * Binding of mini_coin_checkout_activity (the coin checkout); app.binding.CoinCheckoutBinding builds
 * it. Its variable is the checkout view model (two LiveData: enabled, balance).
 */
public abstract class ActivityMiniCoinCheckoutBinding extends V.f_2 {
  @NonNull
  public final MaterialButton btnGetCoins;
  @NonNull
  public final MaterialButton checkoutButton;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final CoinBalanceView activityCheckoutBalance;
  @NonNull
  public final Group disabledGroup;
  @NonNull
  public final AppCompatImageView ivClose;
  @NonNull
  public final TextView messageText;

  /**
   * Stays null until a setViewModel implementation stores a model, so getViewModel can return null
   * before binding.
   */
  protected CheckoutViewModel viewModel;

  public ActivityMiniCoinCheckoutBinding(Object bindingComponent, View root, MaterialButton btnGetCoins,
      MaterialButton checkoutButton, ConstraintLayout rootLayout, CoinBalanceView activityCheckoutBalance,
      Group disabledGroup, AppCompatImageView ivClose, TextView messageText) {
    // Java runs super first, so the view fields are still unset while the base constructor runs.
    super(root, 2, bindingComponent);
    this.btnGetCoins = btnGetCoins;
    this.checkoutButton = checkoutButton;
    this.rootLayout = rootLayout;
    this.activityCheckoutBalance = activityCheckoutBalance;
    this.disabledGroup = disabledGroup;
    this.ivClose = ivClose;
    this.messageText = messageText;
  }

  public CheckoutViewModel getViewModel() { return viewModel; }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  // Views under the names the checkout screen uses (their ids).
  public MaterialButton getBtnPay() { return checkoutButton; }
  /**
   * Returns the same object as activityCheckoutBalance, just as getBtnPay returns checkoutButton.
   * Either name reaches one view.
   */
  public CoinBalanceView getCoinBalanceView() { return activityCheckoutBalance; }
}
