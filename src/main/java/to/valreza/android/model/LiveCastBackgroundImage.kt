/*
 * Models a live-cast background image as one of three parcelable cases: none, a remote URL, or a
 * local Uri, each with dimensions.
 */
package to.valreza.android.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LiveCastBackgroundImage: Parcelable {

    @Parcelize
    object Empty : LiveCastBackgroundImage()

    /**
     * Thumbnail fields are optional and default to null when absent.
     */
    @Parcelize
    data class Remote(
        val url: String,
        val width: Int,
        val height: Int,
        val thumbnailUrl: String? = null,
        val thumbnailWidth: Int? = null,
        val thumbnailHeight: Int? = null,
    ) : LiveCastBackgroundImage()

    @Parcelize
    data class Local(
        val uri: Uri,
        val width: Int,
        val height: Int,
    ) : LiveCastBackgroundImage()
}
