/*
 * Picks the kind of media being configured for sending; each mode holds only files of its own
 * kind.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.ui.model.media.SelectedMedia

sealed class SendMediaConfigMode : Parcelable {

    /**
     * Each subclass narrows this to its own SelectedMedia subtype, so callers can read files
     * without checking the mode.
     */
    abstract val files: List<SelectedMedia>

    @Parcelize
    data class ImageMode(
        override val files: List<SelectedMedia.Image>,
    ) : SendMediaConfigMode()

    @Parcelize
    data class VideoMode(
        override val files: List<SelectedMedia.Video>,
    ) : SendMediaConfigMode()

    @Parcelize
    data class AudioMode(
        override val files: List<SelectedMedia.Audio>,
    ) : SendMediaConfigMode()
}
