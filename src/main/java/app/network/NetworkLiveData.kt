/*
 * Exposes whether the device has a usable network as a LiveData<Boolean>. While it is observed, it
 * publishes the current state at once and registers a ConnectivityCallback, which posts true when
 * its first network appears and false when its last one is lost. Once it is no longer observed, it
 * unregisters the callback and forgets the tracked networks.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import app.base.BaseApplication

open class NetworkLiveData(context: BaseApplication) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * One callback instance is reused across activations, which is why onInactive empties its
     * network set.
     */
    private val networkCallback: ConnectivityCallback = ConnectivityCallback(this)

    init {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connectivityManager?.activeNetworkInfo
        val isInternetAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting
    }


    override fun onActive() {
        val connectivityManager = BaseApplication.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
        // The value is set directly, so observers get the current state before any callback
        // arrives.
        value = isConnected

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val cellular = NetworkCapabilities.TRANSPORT_CELLULAR
            val wifi = NetworkCapabilities.TRANSPORT_WIFI
            val vpn = NetworkCapabilities.TRANSPORT_VPN
            val ethernet = NetworkCapabilities.TRANSPORT_ETHERNET

            // Below API 24, the request asks for validated networks with internet access over
            // cellular, Wi-Fi, VPN or Ethernet.
            val builder = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(cellular)
                .addTransportType(wifi)
                .addTransportType(vpn)
                .addTransportType(ethernet)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            this.connectivityManager.registerNetworkCallback(builder, networkCallback)
        }
    }


    /** Public so the network callback can post from its own thread. */
    public override fun postValue(value: Boolean?) {
        super.postValue(value)
    }

    override fun onInactive() {
        try {
            // Unregistering a callback that was never registered throws, and that exception is
            // caught and printed.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Without this, a network left in the set would stop the next onAvailable from seeing a
        // size of 1, so true would not be posted.
        networkCallback.networks.clear()
    }


}
