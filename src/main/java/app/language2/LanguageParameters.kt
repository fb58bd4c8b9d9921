package app.language2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Arguments of the language screen (`arg_language_parameters`): whether it is the first setup. */
@Parcelize
class LanguageParameters(@JvmField val isFirst: Boolean) : Parcelable {
    val isFirstSetup: Boolean get() = isFirst
    val isFirstOpen: Boolean get() = isFirst
}
