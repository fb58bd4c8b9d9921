package app.message

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * A screen that can show a short message to the user. Fragments get the toast bodies for free.
 */
interface MessageDisplay {

    fun showMessage(message: String) {
        (this as? Fragment)?.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun showErrorMessage(message: String) {
        showMessage(message)
    }
}
