/*
 * Holds two event streams, loading and error, for views to observe, and posts to them from any
 * thread. postNetworkAwareError swaps the error for a generic network message whenever no
 * connection is found.
 */
package app.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.base.BaseApplication
import app.livedata.EventLiveData
import mini.moon.core.R

open class BaseViewModel : ViewModel() {
    val loadingState = EventLiveData<Boolean>()
    val errorState = EventLiveData<Throwable>()

    fun postLoading(value: Boolean) {
        // setValue works only on the main thread; postValue from other threads defers delivery to
        // it, and rapid background posts may collapse to the last value.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            loadingState.setValue(value)
        } else {
            loadingState.postValue(value)
        }
    }

    fun postError(e: Throwable) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            errorState.setValue(e)
        } else {
            errorState.postValue(e)
        }
    }

    fun postNetworkAwareError(throwable: Throwable) {
        val cm =
            BaseApplication.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = cm?.activeNetworkInfo
        val isConnected = cm != null && activeNetwork?.isConnectedOrConnecting == true
        // Example: a timeout while offline reaches observers as the network_error_message text;
        // online, the original throwable passes through.
        val effectiveThrowable = if (!isConnected) {
            Throwable(BaseApplication.instance!!.getString(R.string.network_error_message))
        } else {
            throwable
        }
        postError(effectiveThrowable)
    }

}
