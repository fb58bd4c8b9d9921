/*
 * Holds the five views of the remove-ads dialog: the continue and remove-ads buttons, the close
 * image, and the message and title texts. A subclass constructor sets each one once.
 * RemoveAdsDialogBindingImpl fills them from numbered slots of the inflated layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import V.c_2;
import V.f_2;

public abstract class RemoveAdsDialogBinding extends f_2 {
  public static final int viewIndex = 0;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton removeAdsButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  public RemoveAdsDialogBinding(c_2 bindingComponent, View root,
      MaterialButton continueButton, MaterialButton removeAdsButton, AppCompatImageView closeImage,
      AppCompatTextView messageText, AppCompatTextView titleText) {
    super(root, 0, bindingComponent);
    this.continueButton = continueButton;
    this.removeAdsButton = removeAdsButton;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
