/*
 * Holds typed references to the views of a list screen: a toolbar, a shimmer placeholder, the item
 * list, an empty-state view and a bottom ad container. The generated subclass finds these views
 * under the inflated root and passes them to the constructor, which stores them in final fields;
 * the getters only expose them under other names.
 */
package app.ui.binding;

import app.binding.BindingBase;
import app.binding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import mini.moon.ads.widget.BottomAdView;
import mini.moon.common.emptystate.EmptyStateView;
import mini.tools.mcpemods.presentation.widget.CommonToolbar;

public abstract class EmptyStateListBinding extends BindingBase {
	@NonNull
	public final BottomAdView adContainer;
	@NonNull
	public final EmptyStateView emptyStateView;
	@NonNull
	public final RecyclerView itemList;
	@NonNull
	public final ShimmerFrameLayout shimmerLayout;
	@NonNull
	public final CommonToolbar toolbar;

	/**
	 * The argument order differs from the field order; the subclass passes each view by its slot
	 * in the bindings array.
	 */
	public EmptyStateListBinding(DataBindingComponent component, View root, BottomAdView adContainer, EmptyStateView emptyStateView, RecyclerView itemList, ShimmerFrameLayout shimmerLayout, CommonToolbar toolbar) {
		super(root, 0, component);
		this.adContainer = adContainer;
		this.emptyStateView = emptyStateView;
		this.itemList = itemList;
		this.shimmerLayout = shimmerLayout;
		this.toolbar = toolbar;
	}

	// Views under the names the screens use (their ids and the empty-state view's other name).
	public EmptyStateView getStatusView() { return emptyStateView; }
	public RecyclerView getRecyclerView() { return itemList; }
	public ShimmerFrameLayout getShimmerFrameLayout() { return shimmerLayout; }
}
