/*
 * Binds a coin offer row. The constructor takes its views from the array that i() returns for the
 * id table and sets the flags to 0x2, setItem adds 0x1, f() reports whether any bit is set, and
 * d() clears the flags and writes the item's price.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.coins.GetCoinItem;
import mini.moon.core.R;

/**
 * Binding of get_coin_item. The screen fills the icon, the amount and the bonus; the binding shows
 * the item's price.
 */
public final class GetCoinItemBinding extends InfoItemBinding {
  /**
   * Slots must match the constructor casts: tvPrice is slot 3 and tvName slot 4, and they are
   * passed in that order.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
    sViewsWithIds.put(R.id.tvName, 4);
    sViewsWithIds.put(R.id.tvPrice, 3);
  }

  // dirty bits: 0x1 item, 0x2 set by the constructor
  private long mDirtyFlags = -1L;

  public GetCoinItemBinding(@Nullable V.c_2 bindingComponent, @NonNull View root) {
    // Size 5 holds slot 0 and id slots 1..4.
    this(bindingComponent, root, i(root, 5, sViewsWithIds));
  }

  private GetCoinItemBinding(V.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    n(root);
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    l();
  }

  @Override
  public void setItem(@Nullable GetCoinItem item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    b(2);
    l();
  }

  @Override
  public boolean f() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void d() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    GetCoinItem item = mItem;
    // The flags are not tested, so each d() call rewrites the price, and a null item passes null.
    W.a_2.a(subtitleText, item != null ? item.getPrice() : null);
  }
}
