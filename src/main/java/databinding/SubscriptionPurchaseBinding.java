/*
 * Holds the subscription screen's views: the close icon, the feature and plan lists, the badge,
 * the terms text and the purchase and restore controls. The seven references are final and set
 * only by the constructor from what a concrete binding passes in. Nothing here looks them up or
 * checks them for null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** Binding of activity_purchase (the subscription screen); purchase.ActivityPurchaseBinding builds it. */
public abstract class SubscriptionPurchaseBinding extends V.f_2 {
  @NonNull
  public final AppCompatImageView btClose;
  @NonNull
  public final RecyclerView unlockFeatureRecycler;
  @NonNull
  public final TextView badgeView;
  @NonNull
  public final RecyclerView planRecycler;
  @NonNull
  public final TextView termsText;
  @NonNull
  public final MaterialButton purchaseButton;
  @NonNull
  public final TextView restoreButton;

  public SubscriptionPurchaseBinding(Object bindingComponent, View root, AppCompatImageView btClose,
      RecyclerView unlockFeatureRecycler, TextView badgeView, RecyclerView planRecycler, TextView termsText,
      MaterialButton purchaseButton, TextView restoreButton) {
    // Java runs the parent constructor before these assignments, so the view fields are still null
    // while the parent's constructor runs.
    super(root, 0, bindingComponent);
    this.btClose = btClose;
    this.unlockFeatureRecycler = unlockFeatureRecycler;
    this.badgeView = badgeView;
    this.planRecycler = planRecycler;
    this.termsText = termsText;
    this.purchaseButton = purchaseButton;
    this.restoreButton = restoreButton;
  }
}
