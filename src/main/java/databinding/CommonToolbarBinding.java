/*
 * Exposes the common_toolbar data binding to its callers under the accessor names they use. The
 * start icon, first end icon and title getters return the matching TitleItemBinding fields.
 * inflate goes through DataBindingUtil, so the object returned is the one the registered mapper
 * builds for that layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import app.binding.DataBindingComponent;
import app.ui.binding.TitleItemBinding;

/** The binding of common_toolbar (TitleItemBinding) under the name CommonToolbar uses, with its views by id. */
public abstract class CommonToolbarBinding extends TitleItemBinding {

	public CommonToolbarBinding(DataBindingComponent component, View root, AppCompatImageView endIcon, AppCompatImageView startIcon, AppCompatTextView title) {
		super(component, root, endIcon, startIcon, title);
	}

	public static CommonToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The generic result is typed by this method's return, so a binding of another class for
		// this layout fails here with a ClassCastException.
		return DataBindingUtil.inflate(inflater, mini.tools.mcpemods.R.layout.common_toolbar, parent, attachToParent, null);
	}

	public AppCompatImageView getIvStart() { return startIcon; }
	public AppCompatImageView getIvEnd1() { return endIcon; }
	public AppCompatTextView getTvTitle() { return title; }
}
