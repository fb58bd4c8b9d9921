/*
 * Finds the five views of the list layout through idMap, casts each one to its field type and
 * hands them to the parent binding. The layout binds no variables, so executeBindings only clears
 * the dirty flag and onFieldChange always reports no change.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import mini.moon.ads.widget.BottomAdView;
import mini.moon.common.emptystate.EmptyStateView;
import mini.tools.mcpemods.R;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;

public final class EmptyStateListBindingImpl extends EmptyStateListBinding {
	@Nullable
	public static final SparseIntArray idMap;
	/**
	 * Starts at -1, with every bit set; the constructor narrows it to 1, so exactly one rebind
	 * stays pending until executeBindings clears it.
	 */
	public long dirtyFlags = -1L;

	static {
		// Maps each view id to its slot in the bindings array. Slot 0 is not in the map and is
		// read as a ConstraintLayout in the constructor, so mapBindings is asked for six slots to
		// hold five ids.
		idMap = new SparseIntArray();
		idMap.put(R.id.toolbar, 1);
		idMap.put(R.id.shimmerFrameLayout, 2);
		idMap.put(R.id.rcvItems, 3);
		idMap.put(R.id.emptyStateView, 4);
		idMap.put(R.id.ad_container, 5);
	}

	public EmptyStateListBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, BindingBase.mapBindings(root, 6, idMap));
	}

	private EmptyStateListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, (BottomAdView)bindings[5], (EmptyStateView)bindings[4], (RecyclerView)bindings[3], (ShimmerFrameLayout)bindings[2], (CommonToolbar)bindings[1]);
		((ConstraintLayout)bindings[0]).setTag((Object)null);
		setRootTag(root);
		synchronized(this) {
			this.dirtyFlags = 1L;
		}

		requestRebind();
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
