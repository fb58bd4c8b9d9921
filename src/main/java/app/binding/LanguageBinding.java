/*
 * Holds the views of the language screen as final fields, among them the ad view, the continue
 * button, the back button and the language list, plus the LanguageViewModel last given to
 * setState. LanguageBindingImpl implements setState and reads that model to choose the continue
 * button's text and whether the back button shows.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.language3.LanguageViewModel;
import mini.moon.ads.widget.BottomMediumAdView;

public abstract class LanguageBinding extends V.f_2 {
  @NonNull
  public final BottomMediumAdView adView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView languagesList;

  @NonNull
  public final TextView titleText;

  /**
   * Read by LanguageBindingImpl.d() on each pass; a null state is handled like a non-first visit,
   * giving the save text and a visible back button.
   */
  public LanguageViewModel mState;

  public LanguageBinding(V.c_2 _bindingComponent, View _root,
      BottomMediumAdView adView, MaterialButton continueButton, ConstraintLayout rootLayout,
      AppCompatImageView backButton, RecyclerView languagesList, TextView titleText) {
    super(_root, 0, _bindingComponent);
    this.adView = adView;
    this.continueButton = continueButton;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.languagesList = languagesList;
    this.titleText = titleText;
  }

  public abstract void setState(@Nullable LanguageViewModel state);

  public LanguageViewModel getState() { return mState; }

  // Views under the names the screens use (their ids).
  public AppCompatImageView getIvClose() { return backButton; }
  public MaterialButton getBtnSave() { return continueButton; }
}
