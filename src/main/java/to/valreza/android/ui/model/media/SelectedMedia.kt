/*
 * Models a piece of media the user picked: a content Uri with its MIME type, plus pixel dimensions
 * for images and optionally videos. It is parcelable, so it can be passed in Bundles.
 */
package to.valreza.android.ui.model.media

import android.net.Uri
import android.os.Parcelable
import android.util.Size

import kotlinx.parcelize.Parcelize

sealed class SelectedMedia : Parcelable {
    abstract val uri: Uri
    abstract val mimeType: String

    @Parcelize
    data class Image(
        override val uri: Uri,
        override val mimeType: String,
        val size: Size
    ) : SelectedMedia()

    @Parcelize
    data class Video(override val uri: Uri, override val mimeType: String, val size: Size? = null) :
        SelectedMedia()

    @Parcelize
    data class Audio(override val uri: Uri, override val mimeType: String) :
        SelectedMedia()
}
