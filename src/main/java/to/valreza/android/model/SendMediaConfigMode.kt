/*
 * Picks the kind of media being configured for sending; each mode holds only files of its own
 * kind.
 */
package to.valreza.android.model

import android.os.Parcelable
import pu.c_2
import to.valreza.android.ui.model.media.SelectedMedia

sealed class SendMediaConfigMode : Parcelable {

    /**
     * Each subclass narrows this to its own SelectedMedia subtype, so callers can read files
     * without checking the mode.
     */
    abstract val files: List<SelectedMedia>

    @c_2
    data class ImageMode(
        override val files: List<SelectedMedia.Image>,
    ) : SendMediaConfigMode()

    @c_2
    data class VideoMode(
        override val files: List<SelectedMedia.Video>,
    ) : SendMediaConfigMode()

    @c_2
    data class AudioMode(
        override val files: List<SelectedMedia.Audio>,
    ) : SendMediaConfigMode()
}
