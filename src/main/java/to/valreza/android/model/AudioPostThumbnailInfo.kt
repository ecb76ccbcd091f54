/*
 * Parcelable holder for an audio post thumbnail's image source, with optional width and height.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioPostThumbnailInfo(
    val thumbnailImageSource: String,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null
) : Parcelable
