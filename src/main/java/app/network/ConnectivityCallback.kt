package app.network

import android.net.ConnectivityManager
import android.net.Network

/**
 * Writes only on a change, so observers are not notified again when a second network appears.
 */
class ConnectivityCallback(private val networkLiveData: NetworkLiveData) : ConnectivityManager.NetworkCallback() {

    /** The networks reported available since the callback was registered; emptied when it is unregistered. */
    val networks = mutableSetOf<Network>()


    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Runs on the connectivity thread, so the value is posted to the main thread.
        if (networks.add(network) && networks.size == 1)
            networkLiveData.postValue(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // A loss leaves the app offline once no reported network remains.
        networks.remove(network)
        if (networks.isEmpty())
            networkLiveData.postValue(false)
    }


}
