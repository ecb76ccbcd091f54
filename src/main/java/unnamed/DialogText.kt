/*
 * Holds a dialog title either as a string resource id or as a literal string, both parcelable.
 */
package unnamed

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class DialogText : Parcelable {
    @Parcelize
    data class TextRes(
        @StringRes val title: Int,
    ) : DialogText()

    @Parcelize
    data class TextString(
        val title: String,
    ) : DialogText()
}
