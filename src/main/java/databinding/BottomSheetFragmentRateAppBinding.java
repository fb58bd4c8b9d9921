/*
 * Holds the rating sheet's root, rate button, rating bar and app name so the sheet can use them as
 * fields. It has no bind method: the caller passes views it has already found, so nothing here
 * checks them against the layout.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import mini.moon.common.rate.ApplicationRatingBar;

/** View binding of bottom_sheet_fragment_rate_app (the rating sheet), built by the sheet from its views. */
public final class BottomSheetFragmentRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView buttonRateApp;
  @NonNull
  public final ApplicationRatingBar ratingBar;
  @NonNull
  public final MaterialTextView textAppName;

  public BottomSheetFragmentRateAppBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonRateApp,
      @NonNull ApplicationRatingBar ratingBar, @NonNull MaterialTextView textAppName) {
    this.rootView = rootView;
    this.buttonRateApp = buttonRateApp;
    this.ratingBar = ratingBar;
    this.textAppName = textAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
