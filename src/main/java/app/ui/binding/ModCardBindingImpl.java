/*
 * Resolves the card layout's fifteen id'd views, plus slot 0, through idMap into a sixteen-slot
 * array. It casts the twelve views the parent keeps into its constructor and checks the other
 * three by cast alone. No variables are bound, so the lifecycle methods only track one dirty bit.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

import mini.tools.mcpemods.R;

public final class ModCardBindingImpl extends ModCardBinding {
	@Nullable
	public static final SparseIntArray idMap;
	public long dirtyFlags = -1L;

	static {
		// Slot numbers are picked up by the super call below: 2, 4 and 6 for the covers; 3, 5 and
		// 7 for the thumbnails; 8 for the premium icon; 10, 11 and 13 for name, version and size;
		// 14 for the group; and 15 for the ad label.
		idMap = new SparseIntArray();
		idMap.put(R.id.ivFrame, 1);
		idMap.put(R.id.flCover1, 2);
		idMap.put(R.id.ivThumbnail1, 3);
		idMap.put(R.id.flCover2, 4);
		idMap.put(R.id.ivThumbnail2, 5);
		idMap.put(R.id.flCover3, 6);
		idMap.put(R.id.ivThumbnail3, 7);
		idMap.put(R.id.ivPremium, 8);
		idMap.put(R.id.clFooter, 9);
		idMap.put(R.id.tvName, 10);
		idMap.put(R.id.tvVersion, 11);
		idMap.put(R.id.ivDot, 12);
		idMap.put(R.id.tvSize, 13);
		idMap.put(R.id.groupExtraInfo, 14);
		idMap.put(R.id.tvAd, 15);
	}

	public ModCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, BindingBase.mapBindings(root, 16, idMap));
	}

	private ModCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, (FrameLayout)bindings[2], (FrameLayout)bindings[4], (FrameLayout)bindings[6], (Group)bindings[14], (AppCompatImageView)bindings[8], (ShapeableImageView)bindings[3], (ShapeableImageView)bindings[5], (ShapeableImageView)bindings[7], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[11]);
		// Views without a field are still type-checked.
		ConstraintLayout footerLayout = (ConstraintLayout)bindings[9];
		AppCompatImageView dotIcon = (AppCompatImageView)bindings[12];
		AppCompatImageView frameIcon = (AppCompatImageView)bindings[1];
		((ConstraintLayout)bindings[0]).setTag((Object)null);
		setRootTag(root);
		synchronized(this) {
			this.dirtyFlags = 1L;
		}

		requestRebind();
	}

	/**
	 * Nothing is bound here. Clearing dirtyFlags under the lock is the only thing that turns
	 * hasPendingBindings false after the rebind requested in the constructor.
	 */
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
