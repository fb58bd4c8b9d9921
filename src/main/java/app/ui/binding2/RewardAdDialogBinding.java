/*
 * Holds the reward-ad dialog's cancel and watch buttons, close image and message text, each set
 * once by a subclass constructor. RewardAdDialogBindingImpl fills them from slots of the inflated
 * layout, and the layout's other views, such as the stars, get no field here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import V.c_2;
import V.f_2;

public abstract class RewardAdDialogBinding extends f_2 {
  public static final int viewIndex = 0;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton watchButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView messageText;

  public RewardAdDialogBinding(c_2 bindingComponent, View root,
      MaterialButton cancelButton, MaterialButton watchButton, AppCompatImageView closeImage,
      TextView messageText) {
    super(root, 0, bindingComponent);
    this.cancelButton = cancelButton;
    this.watchButton = watchButton;
    this.closeImage = closeImage;
    this.messageText = messageText;
  }
}
