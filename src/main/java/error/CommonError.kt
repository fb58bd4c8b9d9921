package error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the common error dialog tells the user; [code] 7 is "no network", any other code the
 * generic error.
 */
@Parcelize
data class CommonError(val code: Int) : Parcelable {
    companion object {
        const val NETWORK = 7
    }
}
