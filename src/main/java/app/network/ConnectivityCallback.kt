package app.network

import android.net.ConnectivityManager
import android.net.Network

/**
 * Writes only on a change, so observers are not notified again when a second network appears.
 */
class ConnectivityCallback(private val networkLiveData: NetworkLiveData) : ConnectivityManager.NetworkCallback() {


    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        if (networkLiveData.value != true)
            networkLiveData.value = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        if (networkLiveData.value != false)
            networkLiveData.value = false
    }


}
