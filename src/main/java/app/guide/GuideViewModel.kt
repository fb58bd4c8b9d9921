/*
 * Holds the guide's steps as LiveData, built once from the given content through
 * ContentItem.fromContent when the view model is created.
 */
package app.guide

import androidx.lifecycle.MutableLiveData
import app.model.ContentItem
import app.model.ContentUiModel
import app.repo.RemoteConfigRepo
import app.ui2.BaseViewModel

class GuideViewModel(content: ContentUiModel, val remoteConfigRepo: RemoteConfigRepo) : BaseViewModel() {
    val contentLiveData = MutableLiveData<List<ContentItem>>(ContentItem.fromContent(content))
}
