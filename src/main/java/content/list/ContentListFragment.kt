/*
 * Shows a list of content items in a RecyclerView, taking its title and list kind from the
 * fragment arguments, and opens an item's detail screen after a full-screen ad. The view model is
 * built from those same arguments and is the one source of the list, its type, its state and the
 * ads flag. setupViews wires the adapter, the load-more listener and the ads, and observeViewModel
 * passes each new list to LanguageActionHandler. A tap goes through ContentClickHandler, which
 * gives AdManager a DelegatingRunnable with case 0 so that navigation runs when the ad manager
 * calls it.
 */
package content.list

import analytics.ErrorReporter as EventLogger
import app.language.LanguageActionHandler
import app.model.ContentUiModel
import app.repo.RemoteConfigRepo
import app.ui2.BaseFragment2
import app.ui.binding.EmptyStateListBinding
import mini.moon.ads.AdManager
import mini.tools.mcpemods.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContentListFragment : BaseFragment2<EmptyStateListBinding, ContentListViewModel>() {

    override val layoutRes: Int
        get() = R.layout.content_list_fragment

    /**
     * Koin builds the view model with the whole arguments Bundle, which may be null, as its only
     * parameter.
     */
    private val contentViewModel: ContentListViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel(): ContentListViewModel {
        return contentViewModel
    }

    val repository = inject<RemoteConfigRepo>()

    /**
     * Created on first access, which must come after the fragment is attached because
     * requireActivity throws before that; 0 and 5 are forwarded to BaseListingAdapter as screen
     * type and load-more count.
     */
    val adapter by lazy { RecommendedAppAdapter(requireActivity(), 0, 5, ContentClickHandler(this)) }

    override fun clearContent() {
        binding.shimmerFrameLayout.stopShimmer()
        adapter.release()
    }

    override fun setupViews() {
            binding.apply {
                val parameters = arguments
                // The title is set only when the argument holds a string; otherwise the toolbar
                // keeps the title from the layout.
                parameters?.getString("arg_title")?.let { toolbar.setTitle(it) }
                toolbar.onStartIconClick = {
                    requireActivity().onBackPressed()
                }
                recyclerView.adapter = this@ContentListFragment.adapter

                // Saved lists are not paged, so only remote lists load more on scroll.
                val listType = getViewModel().listType
                // These are exact, case-sensitive matches, so any other listType value gets
                // paging.
                if (listType != "Favorites" && listType != "Downloaded") {
                    recyclerView.addOnScrollListener(LoadMoreScrollListener(this@ContentListFragment))
                }

                adContainer.load("native_bottom_list", "banner_list", true)

                val adManager = AdManager.getInstance(requireContext())
                // These keys must match the ones used on the click path: ContentClickHandler shows
                // "full_detail".
                adManager.preloadFullAd(requireActivity(), "full_detail")
                adManager.preloadNativeAd(requireActivity(), "native_bottom_detail")

                EventLogger.logScreen(requireContext(), "view_content_list")
                EventLogger.logEvent(requireContext(), "view_content_list", null)
            }
        }

    override fun observeViewModel() {
            super.observeViewModel()
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
            // fragment itself lives on.
            getViewModel().contents.observe(viewLifecycleOwner) { contents ->
                LanguageActionHandler(this, 1).invoke(contents)
            }
        }

    override fun handleBack() {
            // A state of 1 shows the error view and skips the refresh; any other value refreshes
            // the adapter.
            if (getViewModel().state == 1) {
                binding.statusView.setState(mini.moon.common.emptystate.EmptyStateView.StateList(mini.moon.common.emptystate.EmptyStateView.State.ERROR, getString(mini.moon.core.R.string.common_error_message)))
                return
            } else {
                adapter.refresh()
            }
        }

    class ContentClickHandler(
        val receiver: ContentListFragment
    ) : Function1<ContentUiModel, Unit> {

        override fun invoke(p0: ContentUiModel) {

                val eItem = p0
                with(receiver) {


                    // Returns without an ad, navigation or event when showAds is true or the
                    // tapped item is a placeholder.
                    if (getViewModel().showAds.value == true || eItem.isEmpty) return

                    val activity = requireActivity()
                    // The runnable carries this fragment and the tapped item; when AdManager runs
                    // it, it opens that item's detail screen.
                    AdManager.getInstance(activity).showFullAd(activity, "full_detail", false, DelegatingRunnable(0, this, eItem))

                    // The item id is turned into a string for the event map, and the event is
                    // logged as soon as the ad is requested.
                    EventLogger.logEvent(
                        requireContext(),
                        "click_content_item",
                        hashMapOf("id" to eItem.id.toString())
                    )

                }
            }

    }
}
