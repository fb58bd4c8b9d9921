/*
 * Exposes the download progress view's data binding under the names its owner uses, with each
 * getter returning a field of ProgressBinding. Several getters do not share their field's name:
 * getIvAd returns icon, getTvCancel returns percentText, getTvCenter returns statusText and
 * getTvDownloadInfo returns countText. A rename on either side needs both read together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.binding.DataBindingComponent;
import app.ui.binding.ProgressBinding;

/** The binding of download_view (ProgressBinding) under the name DownloadView uses, with its views by id. */
public abstract class DownloadViewBinding extends ProgressBinding {

	/**
	 * The views are passed to ProgressBinding in the order they arrive. Swapping two text views
	 * here would silently swap what their getters return.
	 */
	public DownloadViewBinding(DataBindingComponent component, View root, Group group, AppCompatImageView icon, LinearProgressIndicator progressBar, AppCompatTextView percentText, AppCompatTextView statusText, AppCompatTextView countText) {
		super(component, root, group, icon, progressBar, percentText, statusText, countText);
	}

	/** Inflates download_view (a merge layout) into parent. */
	public static DownloadViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// No binding component is passed, the same as in the other inflate helpers in this
		// package.
		return DataBindingUtil.inflate(inflater, mini.tools.mcpemods.R.layout.download_view, parent, attachToParent, null);
	}

	public Group getGroupDownloadInfo() { return group; }
	public AppCompatImageView getIvAd() { return icon; }
	public AppCompatTextView getTvCancel() { return percentText; }
	public AppCompatTextView getTvCenter() { return statusText; }
	public AppCompatTextView getTvDownloadInfo() { return countText; }
}
