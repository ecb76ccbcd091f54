/*
 * Names where a dialog image comes from; a drawable resource id is the only kind defined.
 */
package unnamed

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed class ImageSource : Parcelable {
    @Parcelize
    data class Drawable(
        @DrawableRes val id: Int,
    ) : ImageSource()
}
