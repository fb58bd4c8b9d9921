/*
 * Gives the single recommended-app sheet typed access to its cover, texts, buttons and the check
 * box. bind casts the root to LinearLayout, then finds the eleven child views by id in declaration
 * order. Every reference is final and set once, so views replaced in the layout afterwards are not
 * seen.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import mini.moon.recommendation.R;

/** View binding of bottom_sheet_recomendation (the single recommended-app sheet). */
public final class RecommendedAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView buttonDownload;
  @NonNull
  public final CardView cardCover;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final LinearLayout clContent;
  @NonNull
  public final ImageView imageAvatar;
  @NonNull
  public final ImageView imageCover;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView textAppTitle;
  @NonNull
  public final TextView textDescription;
  @NonNull
  public final TextView textRate;
  @NonNull
  public final TextView textSize;

  private RecommendedAppBinding(View root) {
    // The cast runs before any lookup. A root of another type therefore fails with
    // ClassCastException before any missing id is reported.
    this.rootView = (LinearLayout) root;
    this.buttonDownload = Views.require(root, R.id.buttonDownload);
    this.cardCover = Views.require(root, R.id.cardCover);
    // The field name differs from its resource id here: checkBox is the view with id
    // cb_show_again.
    this.checkBox = Views.require(root, R.id.cb_show_again);
    this.clContent = Views.require(root, R.id.clContent);
    this.imageAvatar = Views.require(root, R.id.imageAvatar);
    this.imageCover = Views.require(root, R.id.imageCover);
    this.ivClose = Views.require(root, R.id.ivClose);
    this.textAppTitle = Views.require(root, R.id.textAppTitle);
    this.textDescription = Views.require(root, R.id.textDescription);
    // The rating and size texts are looked up separately, so a layout that drops either one makes
    // bind throw even when the rest are present.
    this.textRate = Views.require(root, R.id.textRate);
    this.textSize = Views.require(root, R.id.textSize);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedAppBinding bind(@NonNull View root) {
    return new RecommendedAppBinding(root);
  }
}
