/*
 * Describes the media an upload attachment is built from, as one of two fixed variants: an image
 * or a video.
 */
package to.valreza.android.ui.model.attachment

import android.net.Uri
import android.util.Size

sealed class BuildAttachmentTarget {

    data class Image(
        val source: Uri,
        val sourceSize: Size,
        val thumbnailSize: Size
    ) : BuildAttachmentTarget()

    /**
     * Besides its own thumbnail, a video holds two sizes for transcoding and compression, a mute
     * flag, and start and end times in milliseconds.
     */
    data class Video(
        val source: Uri,
        val thumbnail: Uri,
        val thumbnailSize: Size,
        val transcodeSize: Size,
        val compressedSize: Size,
        val isMuted: Boolean,
        val startTimeInMillis: Long,
        val endTimeInMillis: Long,
    ) : BuildAttachmentTarget()
}
