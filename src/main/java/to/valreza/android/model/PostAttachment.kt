/*
 * Holds one media item of a post, read from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable; only type is required.
 */
package to.valreza.android.model

import android.os.Parcelable
import android.util.Size

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PostAttachment(
    val type : PostAttachmentType,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
    val thumbnailUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val url: String? = null,
    val duration: Long? = null,
) : Parcelable {
    // Full size when known, otherwise the thumbnail's size
    val size : Size?
        get() {
            // A pair counts only when both halves are set: width 1080 without height and a 320x180
            // thumbnail gives Size(320, 180); no complete pair gives null.
            return when {
                width != null && height != null -> Size(width, height)
                thumbnailWidth  != null && thumbnailHeight != null -> Size(thumbnailWidth, thumbnailHeight)
                else -> null
            }
        }
}
