/*
 * Passes its nine constructor arguments unchanged and in the same order to
 * binding.ActivityMiniCoinCheckoutBinding, and adds no members, so code can refer to the checkout
 * binding through this type.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/** The coin checkout binding (binding.ActivityMiniCoinCheckoutBinding) under the name CoinCheckoutBinding extends. */
public abstract class ViewBindings extends binding.ActivityMiniCoinCheckoutBinding {

  /**
   * Both buttons come before the root layout, and callers must keep this order because it is
   * passed on as is.
   */
  public ViewBindings(Object bindingComponent, View root, MaterialButton btnGetCoins, MaterialButton checkoutButton,
      ConstraintLayout rootLayout, CoinBalanceView activityCheckoutBalance, Group disabledGroup,
      AppCompatImageView ivClose, TextView messageText) {
    super(bindingComponent, root, btnGetCoins, checkoutButton, rootLayout, activityCheckoutBalance, disabledGroup,
        ivClose, messageText);
  }
}
