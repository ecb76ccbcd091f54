/*
 * Optional thumbnail source and size for previewing audio; every field defaults to null, so any of
 * them may be missing.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendMediaPreviewAudioThumbnailData(
    val thumbnailImageSource: String? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
) : Parcelable
