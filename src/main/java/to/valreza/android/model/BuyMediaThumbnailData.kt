/*
 * Describes a purchasable media thumbnail as a closed set of image, video and audio variants, each
 * carrying caption text and a thumbnail URL.
 */
package to.valreza.android.model

sealed class BuyMediaThumbnailData {
    abstract val text: String
    abstract val thumbnailUrl: String

    data class ImageBuyMediaThumbnail(
        override val text: String,
        override val thumbnailUrl: String,
    ) : BuyMediaThumbnailData()

    data class VideoBuyMediaThumbnail(
        override val text: String,
        override val thumbnailUrl: String,
    ) : BuyMediaThumbnailData()

    /**
     * Only the audio variant adds a data URL, which may be null.
     */
    data class AudioBuyMediaThumbnail(
        override val text: String,
        override val thumbnailUrl: String,
        val audioDataUrl: String?,
    ) : BuyMediaThumbnailData()
}
