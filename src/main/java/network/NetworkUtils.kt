/*
 * Both checks share one path: a null context, a missing service or no active network gives false,
 * and otherwise the INTERNET capability decides.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device has a working internet connection. */
object NetworkUtils {
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Gives the same answer as isConnected, under a second name.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isConnected(context)
}
