/*
 * Resolves the start icon, title and end icon of a row layout through idMap and passes them to
 * CommonToolbarBinding. No variables are bound, so the lifecycle methods only set and clear a
 * single dirty bit.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mini.tools.mcpemods.R;

public final class TitleItemBindingImpl extends databinding.CommonToolbarBinding {
	@Nullable
	public static final SparseIntArray idMap;
	public long dirtyFlags = -1L;

	static {
		// Four slots are requested for three ids because slot 0 is not in the map and is read as a
		// ConstraintLayout in the constructor.
		idMap = new SparseIntArray();
		idMap.put(R.id.ivStart, 1);
		idMap.put(R.id.tvTitle, 2);
		idMap.put(R.id.ivEnd1, 3);
	}

	public TitleItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, BindingBase.mapBindings(root, 4, idMap));
	}

	private TitleItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// The views are passed as slot 3 (ivEnd1), slot 1 (ivStart) and slot 2 (tvTitle), in that
		// order; the two icons share a type, so swapping them would still compile.
		super(component, root, (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2]);
		((ConstraintLayout)bindings[0]).setTag((Object)null);
		setRootTag(root);
		synchronized(this) {
			dirtyFlags = 1L;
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
