/*
 * Optional thumbnail source and size for previewing audio; every field defaults to null, so any of
 * them may be missing.
 */
package to.valreza.android.model

import android.os.Parcelable
import pu.c_2

@c_2
data class SendMediaPreviewAudioThumbnailData(
    val thumbnailImageSource: String? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
) : Parcelable
