/*
 * Holds typed references to a progress display: an icon, a linear progress indicator, percent,
 * status and count labels, and a Group.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressBinding extends BindingBase {
	public static final int defaultFlag;
	@NonNull
	public final Group group;
	@NonNull
	public final AppCompatImageView icon;
	@NonNull
	public final AppCompatTextView countText;
	@NonNull
	public final AppCompatTextView percentText;
	@NonNull
	public final AppCompatTextView statusText;
	@NonNull
	public final LinearProgressIndicator progressBar;

	/**
	 * The parameter order is group, icon, progressBar, percentText, statusText, countText, which
	 * differs from the field order. The three text views share one type, so swapped arguments
	 * still compile.
	 */
	public ProgressBinding(DataBindingComponent component, View root, Group group, AppCompatImageView icon, LinearProgressIndicator progressBar, AppCompatTextView percentText, AppCompatTextView statusText, AppCompatTextView countText) {
		super(root, 0, component);
		this.group = group;
		this.icon = icon;
		this.progressBar = progressBar;
		this.percentText = percentText;
		this.statusText = statusText;
		this.countText = countText;
	}

	static {
		// Assigned once here and never read in this class.
		defaultFlag = 0;
	}
}
