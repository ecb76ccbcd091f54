/*
 * Models a media item as either awaiting upload, keyed by localId, or already uploaded, carrying
 * fromUid; both share position, image and availability fields, so a when over them needs only
 * these two branches.
 */
package to.valreza.android.model

sealed class MediaContentItemData {

    abstract val idx: Int
    abstract val total: Int
    abstract val imageInfo: MediaContentItemImageInfo
    abstract val isAvailable: Boolean

    data class ToUpload(
        override val idx: Int,
        override val total: Int,
        override val imageInfo: MediaContentItemImageInfo,
        override val isAvailable: Boolean,
        val localId: String,
    ): MediaContentItemData()

    data class Uploaded(
        override val idx: Int,
        override val total: Int,
        override val imageInfo: MediaContentItemImageInfo,
        override val isAvailable: Boolean,
        val fromUid: String,
    ): MediaContentItemData()

}
