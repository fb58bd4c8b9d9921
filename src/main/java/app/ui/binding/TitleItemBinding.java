/*
 * Holds the three views of a title row: a start icon, a title label and an end icon, which the
 * constructor stores in final fields.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class TitleItemBinding extends BindingBase {
	/**
	 * Set to 0 in the static block below and never read in this class.
	 */
	public static final int flagDefault;
	@NonNull
	public final AppCompatImageView endIcon;
	@NonNull
	public final AppCompatImageView startIcon;
	@NonNull
	public final AppCompatTextView title;

	public TitleItemBinding(DataBindingComponent component, View root, AppCompatImageView endIcon, AppCompatImageView startIcon, AppCompatTextView title) {
		super(root, 0, component);
		this.endIcon = endIcon;
		this.startIcon = startIcon;
		this.title = title;
	}

	static {
		flagDefault = 0;
	}
}
