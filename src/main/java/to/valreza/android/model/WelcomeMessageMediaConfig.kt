/*
 * Models the media attached to a welcome message as one of five Parcelable cases: none, a remote
 * or local image, or a remote or local video. Remote cases carry a URL with optional dimensions,
 * while local cases wrap a media item the user selected.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.ui.model.media.SelectedMedia

sealed class WelcomeMessageMediaConfig : Parcelable {
    @Parcelize
    object Empty : WelcomeMessageMediaConfig()

    @Parcelize
    data class RemoteImage(
        val url: String,
        val width: Int? = null,
        val height: Int? = null,
    ) : WelcomeMessageMediaConfig()

    @Parcelize
    data class LocalImage(
        val media: SelectedMedia.Image
    ) : WelcomeMessageMediaConfig()

    /**
     * Thumbnail URL and size are optional and separate from the video's own dimensions.
     */
    @Parcelize
    data class RemoteVideo(
        val url: String,
        val width: Int? = null,
        val height: Int? = null,
        val thumbnailUrl: String? = null,
        val thumbnailWidth: Int? = null,
        val thumbnailHeight: Int? = null,
        val status: RemoteVideoStatus,
    ) : WelcomeMessageMediaConfig()

    @Parcelize
    data class LocalVideo(
        val media: SelectedMedia.Video
    ) : WelcomeMessageMediaConfig()
}
