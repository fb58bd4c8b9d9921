/*
 * Builds one binding over several root views. mapRoots gathers the views found under every root
 * into one six-slot array, and the constructor casts each slot to the parent's view type and tags
 * every root with this binding. No variables are bound, so only one dirty bit is tracked.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.library.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressBindingImpl extends databinding.DownloadViewBinding {
	public long dirtyFlags = -1L;

	public ProgressBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] roots) {
		this(component, roots, mapRoots(roots));
	}

	private ProgressBindingImpl(DataBindingComponent component, View[] roots, Object[] bindings) {
		// roots[0] becomes the base's root. Slots 0 to 5 hold statusText, progressBar, countText,
		// percentText, group and icon, in that order.
		super(component, roots[0], (Group)bindings[4], (AppCompatImageView)bindings[5], (LinearProgressIndicator)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[0], (AppCompatTextView)bindings[2]);
		group.setTag((Object)null);
		icon.setTag((Object)null);
		progressBar.setTag((Object)null);
		percentText.setTag((Object)null);
		statusText.setTag((Object)null);
		countText.setTag((Object)null);

		for (View root : roots) {
			// Every root, not only the first, carries this binding as its dataBinding tag.
			root.setTag(R.id.dataBinding, this);
		}

		synchronized(this) {
			dirtyFlags = 1L;
		}

		requestRebind();
	}

	private static Object[] mapRoots(View[] roots) {
		Object[] bindings = new Object[6];
		// Collect the views of every root into one bindings array.
		for (int index = 0; index < roots.length; index++) {
			BindingBase.mapBindingsInto(roots[index], bindings, null, true);
		}
		return bindings;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
