package edittext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the text editor's field is set up ("arg_extra_data"); each null leaves the default. */
@Parcelize
data class EditTextArgs(
    val inputType: Int? = null,
    val maxLength: Int? = null,
    val minLines: Int? = null,
    val maxLines: Int? = null,
    val lines: Int? = null,
    val singleLine: Boolean? = null,
) : Parcelable
