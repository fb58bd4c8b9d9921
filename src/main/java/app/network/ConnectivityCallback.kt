package app.network

import android.net.ConnectivityManager
import android.net.Network

/**
 * Writes only on a change, so observers are not notified again when a second network appears.
 */
class ConnectivityCallback(private val networkLiveData: NetworkLiveData) : ConnectivityManager.NetworkCallback() {


    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Runs on the connectivity thread, so the value is posted to the main thread.
        if (networkLiveData.value != true)
            networkLiveData.postValue(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        if (networkLiveData.value != false)
            networkLiveData.postValue(false)
    }


}
