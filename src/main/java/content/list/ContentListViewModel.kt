package content.list

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.ContentEntity
import app.ads.ModType
import app.map.MapTileMapper
import app.model.ContentUiModel
import app.repo.ContentRepository
import app.ui2.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * List of one content type for the content list screen. Built from the screen's arguments:
 * "arg_mod" (the type), "arg_content_type" (pack name, "Premium", "Favorites", "Downloaded" or
 * "Search"), "arg_keyword" (search text, only for searches).
 */
class ContentListViewModel(
    arguments: Bundle?,
    val repo: ContentRepository,
    val contentMapper: MapTileMapper,
) : BaseViewModel() {

    val mod: ModType = arguments?.getSerializable("arg_mod") as ModType
    val modType: ModType get() = mod
    val filter: String = arguments?.getString("arg_content_type").orEmpty()
    val listType: String get() = filter
    val type: String get() = filter
    val extra: String? = arguments?.getString("arg_keyword")

    var page = 1
    /** 1 after a failed load of the first page. */
    var state = 0
    var hasError = false
    /** True once the whole list is here (local list, or an empty later page): no more pages. */
    var isLoaded = false

    val contents = MutableLiveData<List<ContentUiModel>>()

    /** True while a page is loading: clicks and load-more wait for it. */
    val showAds: LiveData<Boolean> get() = loadingState

    /** Maps raw rows to display items. */
    val listHandler = ListHandler(this)

    /** Saved lists replace the whole list on each emission. */
    val contentList = ContentListSubmitter(this)

    private var loadJob: Job? = null

    init {
        load()
    }

    /**
     * Saved lists (favourites, downloaded) follow the database, searches read the local catalogue,
     * everything else pages through the content server.
     */
    private fun load() {
        loadJob = viewModelScope.launch {
            when {
                filter == "Favorites" || filter == "Downloaded" -> observeContentList()
                extra != null -> getContentListFromLocal()
                else -> getContentList()
            }
        }
    }

    fun loadMore() {
        // Saved lists are one live page; a load in progress finishes first.
        if (loadJob?.isActive == true || isLoaded || filter == "Favorites" || filter == "Downloaded") return
        page++
        load()
    }

    fun setLoading(loading: Boolean) = postLoading(loading)

    fun reportError(throwable: Throwable) = postError(throwable)

    fun showItems(models: Any?) = updateList(this, models)

    class ListHandler(private val viewModel: ContentListViewModel) {
        fun mapItems(models: List<*>): List<ContentUiModel> =
            models.map { viewModel.contentMapper.map(it as ContentEntity) }
    }

    class ContentListSubmitter(private val viewModel: ContentListViewModel) {
        fun submit(items: Any?) {
            @Suppress("UNCHECKED_CAST")
            viewModel.contents.value = items as List<ContentUiModel>
        }
    }

    companion object {
        /** Appends a loaded page; the first page replaces the list; an empty later page ends paging. */
        fun updateList(viewModel: ContentListViewModel, models: Any?) {
            @Suppress("UNCHECKED_CAST")
            val page = models as List<ContentUiModel>
            if (page.isEmpty() && viewModel.page > 1) {
                viewModel.page--
                viewModel.isLoaded = true
                return
            }
            val current = if (viewModel.page > 1) viewModel.contents.value.orEmpty() else emptyList()
            viewModel.state = 0
            viewModel.contents.value = current + page
        }

        /** A failed page: the first page shows the error state; a later page stops paging. */
        fun showError(viewModel: ContentListViewModel, throwable: Throwable) {
            if (viewModel.page == 1) viewModel.state = 1 else viewModel.page--
            viewModel.postNetworkAwareError(throwable)
        }
    }
}
