/*
 * Binds the coin store screen with views that the caller hands in directly rather than through an
 * id array. Its dirty flags are never set after construction and are cleared only by d(), so f()
 * reports pending work until the first d() call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.core.R;
import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/**
 * Binding of mini_coin_main_activity, assembled by the core mapper: slots 0 root, 1 close icon,
 * 2 balance, 3 list. It has no variables.
 */
public final class MiniCoinMainActivityBinding extends app.coin.binding.MiniCoinMainBinding {
  /**
   * Public, unlike the other bindings' tables; slot 0 stays free for the root.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.ivClose, 1);
    viewsWithIds.put(R.id.coinBalanceView, 2);
    viewsWithIds.put(R.id.rcvItems, 3);
  }

  /**
   * Starting at -1 sets every bit, so f() is true from construction until d() runs.
   */
  public long dirtyFlags = -1L;

  public MiniCoinMainActivityBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
      CoinBalanceView coinBalanceView, AppCompatImageView btnClose, RecyclerView rvCoins) {
    super(bindingComponent, root, rootLayout, coinBalanceView, btnClose, rvCoins);
  }

  @Override
  public boolean f() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void d() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
