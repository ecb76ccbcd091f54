/*
 * Holds an optional thumbnail URL for chat media, defaulting to null.
 */
package to.valreza.android.model

data class ChatMediaThumbnailData(
    val thumbnailUrl: String? = null
)
