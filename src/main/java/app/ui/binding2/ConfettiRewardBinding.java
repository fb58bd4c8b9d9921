/*
 * Declares the field set for the reward-result screen: a done button, root layout, reward image,
 * confetti view and message text. A subclass constructor supplies each view once, and the fields
 * stay final. The static inflate method builds an instance from the
 * mini_rewarded_ads_result_activity layout through DataBindingUtil. ConfettiRewardBindingImpl is
 * the subclass shown here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import V.c_2;
import V.f_2;

public abstract class ConfettiRewardBinding extends f_2 {
  public static final int viewIndex = 0;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView rewardImage;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final TextView messageText;

  public ConfettiRewardBinding(c_2 bindingComponent, View root,
      MaterialButton doneButton, ConstraintLayout rootLayout, AppCompatImageView rewardImage,
      KonfettiView confettiView, TextView messageText) {
    super(root, 0, bindingComponent);
    this.doneButton = doneButton;
    this.rootLayout = rootLayout;
    this.rewardImage = rewardImage;
    this.confettiView = confettiView;
    this.messageText = messageText;
  }

  /** Inflates mini_rewarded_ads_result_activity (assembled by the ads mapper). */
  public static ConfettiRewardBinding inflate(android.view.LayoutInflater inflater) {
    // With no parent and attachToParent set to false, the inflated root stays detached, so the
    // caller must add it to a container or window itself. The last argument passes no binding
    // component.
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        mini.moon.ads.AdResourceIds.layout.mini_rewarded_ads_result_activity, null, false, null);
  }
}
