/*
 * Shows a scrollable list of recommended apps that a RecommendationViewModel publishes as
 * LiveData. onCreateView inflates and binds the layout. onViewCreated connects the RecyclerView to
 * a lazily built adapter, starts observing the apps list and logs an analytics event, and each new
 * emission replaces the adapter's list. The binding exists only between onCreateView and
 * onDestroyView, so any code that uses it must run inside that window.
 */
package mini.moon.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentRecommendationListBinding
import extensions.ContextAnalytics
import app.di.ViewModelResolver
import mini.moon.common.emptystate.EmptyStateView
import recommendations.RecommendationViewModel
import app.di.ActivityViewModelFactory

class RecommendationFragment() : Fragment() {

    /**
     * This is null outside the view lifecycle, and onViewCreated dereferences it with !!, which
     * depends on onCreateView having set it first.
     */
    var binding: FragmentRecommendationListBinding? = null

    /**
     * There is one adapter per fragment instance and it survives view recreation, so the observer
     * fills the same adapter again for each new view.
     */
    val adapter: Lazy<RecommendedAppAdapter> = lazy { RecommendedAppAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_recommendation_list, container, false)

        binding = FragmentRecommendationListBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding releases the RecyclerView's hold on an
        // adapter that outlives the view.
        binding?.recycleViewRecommendedApp?.adapter = null
        binding = null
    }

    /**
     * It is created on first access with no synchronization under LazyThreadSafetyMode.NONE, so
     * access is expected from a single thread, and the resolver receives a factory built from this
     * fragment's viewModelStore.
     */
    private val viewModel: RecommendationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(
            this,
            RecommendationViewModel::class,
            { ActivityViewModelFactory(viewModelStore, this) },
            null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recycleViewRecommendedApp.let {
            it.adapter = adapter.value
            it.itemAnimator = DefaultItemAnimator()
            it.layoutManager = LinearLayoutManager(it.context)
        }


        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, and a
        // recreated view registers it again.
        viewModel.apps.observe(viewLifecycleOwner, ::initData)

        context?.let {
            ContextAnalytics.getLogger(it).tracker().logEvent(
                Bundle(),
                "osv_recommendation_applist_fragment",
            )
        }
    }

    private fun initData(data: List<ItemRecommendedApp>) {
        // The empty-state view is hidden first and then given a SUCCESS state with its fallback
        // text, while submitList diffs the new list against the current one before applying it.
        binding?.emptyStateView?.visibility = View.GONE

        adapter.value.submitList(data)

        binding?.emptyStateView?.setState(
            EmptyStateView.StateList(
                state = EmptyStateView.State.SUCCESS,
                "Nothing available."
            )
        )
    }

}
