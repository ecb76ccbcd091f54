/*
 * Pairs a selected image, video or audio item with a price for sending. fromSelectedMedia wraps a
 * SelectedMedia in the matching subtype, and updateAndGet returns a new instance with another
 * price while leaving the original unchanged.
 */
package to.valreza.android.ui.model.sendMediaConfig

import to.valreza.android.model.SendMediaPreviewAudioThumbnailData
import to.valreza.android.ui.model.media.SelectedMedia

sealed class SendMediaInfo {
    abstract val media: SelectedMedia
    abstract val price: Int

    data class Image(
        override val media: SelectedMedia.Image,
        override val price: Int = 0,
    ) : SendMediaInfo()

    data class Video(
        override val media: SelectedMedia.Video,
        override val price: Int = 0,
    ) : SendMediaInfo()

    /**
     * Only audio carries thumbnailInfo; it starts null and survives price updates, since copy
     * changes the price alone.
     */
    data class Audio(
        override val media: SelectedMedia.Audio,
        override val price: Int = 0,
        val thumbnailInfo: SendMediaPreviewAudioThumbnailData? = null
    ) : SendMediaInfo()

    companion object {
        /**
         * Each wrapper starts with price 0 and, for audio, with no thumbnail.
         */
        fun fromSelectedMedia(selectedMedia: SelectedMedia): SendMediaInfo =
            when (selectedMedia) {
                is SelectedMedia.Image -> Image(selectedMedia)
                is SelectedMedia.Video -> Video(selectedMedia)
                is SelectedMedia.Audio -> Audio(selectedMedia)
            }
    }

    /**
     * Each branch calls its own subtype's copy, because the sealed parent declares no copy. For
     * example, an Image priced 0 updated with 500 gives a new Image priced 500.
     */
    fun updateAndGet(price: Int): SendMediaInfo =
        when (this) {
            is Image -> {
                copy(price = price)
            }

            is Video -> {
                copy(price = price)
            }

            is Audio -> {
                copy(price = price)
            }
        }
}
