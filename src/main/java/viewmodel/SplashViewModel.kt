package viewmodel

import androidx.lifecycle.viewModelScope
import app.livedata.EventLiveData
import app.remoteconfig.MiniFirebaseRemoteConfig
import app.ui2.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The splash's preparation: fetch and activate the remote config (at most 5 s), then fire [event]
 * so the splash goes on to the ads and routing.
 */
class SplashViewModel : BaseViewModel() {

    val event = EventLiveData<Unit>()

    fun prepare() {
        viewModelScope.launch {
            MiniFirebaseRemoteConfig().fetchConfig(null, Runnable { })
            event.value = Unit
        }
    }
}
