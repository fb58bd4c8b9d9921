/*
 * Binds the recommended-apps list screen: the RecyclerView showing the apps and the empty-state
 * view. bind resolves both ids once through Views.require against the recommendation module's
 * resources, so both must exist in the inflated layout or bind throws.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mini.moon.common.emptystate.EmptyStateView;
import mini.moon.recommendation.R;

/** View binding of fragment_recommendation_list (the more-apps list). */
public final class FragmentRecommendationListBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final RecyclerView recycleViewRecommendedApp;
  @NonNull
  public final EmptyStateView emptyStateView;

  /**
   * The list is looked up first, so when both ids are absent the error names
   * recycleViewRecommendedApp.
   */
  private FragmentRecommendationListBinding(View root) {
    this.rootView = root;
    this.recycleViewRecommendedApp = Views.require(root, R.id.recycleViewRecommendedApp);
    this.emptyStateView = Views.require(root, R.id.emptyStateView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationListBinding bind(@NonNull View root) {
    return new FragmentRecommendationListBinding(root);
  }
}
