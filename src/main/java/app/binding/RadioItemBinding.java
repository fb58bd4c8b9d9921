/*
 * Exposes the row layout, icon, radio button and label of a language row as final fields and keeps
 * the Language stored for it in mItem. setItem is for a subclass to implement and getItem returns
 * the field as is. inflate creates the row from core_language_item through DataBindingUtil, which
 * returns the binding generated for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.language.model.Language;

public abstract class RadioItemBinding extends V.f_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView labelText;

  /**
   * Null until a setItem implementation stores a Language.
   */
  public Language mItem;

  public RadioItemBinding(V.c_2 _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatImageView iconView, MaterialRadioButton radioButton,
      TextView labelText) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.radioButton = radioButton;
    this.labelText = labelText;
  }

  public abstract void setItem(@Nullable Language item);

  public Language getItem() { return mItem; }

  /** Inflates core_language_item. */
  public static RadioItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mini.moon.core.R.layout.core_language_item, parent,
        attachToParent, null);
  }
}
