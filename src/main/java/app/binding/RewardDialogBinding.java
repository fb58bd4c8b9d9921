/*
 * Holds the views of a reward dialog as final fields: the continue and use-coins buttons, a close
 * icon, and the message and title texts, which RewardDialogBindingImpl fills from its collected
 * slots.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public abstract class RewardDialogBinding extends V.f_2 {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton useCoinsButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The two MaterialButton parameters come first, continue then use coins; RewardDialogBindingImpl
   * passes slots 5 and 6 in that order.
   */
  public RewardDialogBinding(V.c_2 _bindingComponent, View _root,
      MaterialButton continueButton, MaterialButton useCoinsButton,
      AppCompatImageView closeIcon, AppCompatTextView messageText, AppCompatTextView titleText) {
    super(_root, 0, _bindingComponent);
    this.continueButton = continueButton;
    this.useCoinsButton = useCoinsButton;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  // Views under the names the screens use (their ids).
  public MaterialButton getBtnContinue() { return continueButton; }
  public MaterialButton getBtnUseCoins() { return useCoinsButton; }
}
