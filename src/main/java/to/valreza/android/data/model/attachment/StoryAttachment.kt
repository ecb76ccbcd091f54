/*
 * Models story media as a closed set of two variants, image and video, each also implementing the
 * matching Attachment sub-interface so general attachment code can handle it.
 */
package to.valreza.android.data.model.attachment

/**
 * Being sealed, a when over StoryAttachment is exhaustive with just Image and Video.
 */
sealed class StoryAttachment: Attachment {

    abstract override val id: String

    abstract override val status: AttachmentStatus

    abstract override val source: RemoteMediaResource?

    abstract override val thumbnail: RemoteMediaResource?

    abstract val duration: Long


    data class Image(
        override val id: String,
        override val status: AttachmentStatus,
        override val source: RemoteMediaResource?,
        override val thumbnail: RemoteMediaResource?,
        override val duration: Long,
    ) : StoryAttachment(), Attachment.Image


    /**
     * Adds hls, compressed and hasNoAudio for Attachment.Video; every media reference may be null.
     */
    data class Video(
        override val id: String,
        override val status: AttachmentStatus,
        override val source: RemoteMediaResource?,
        override val hls: RemoteMediaResource?,
        override val compressed: RemoteMediaResource?,
        override val thumbnail: RemoteMediaResource?,
        override val duration: Long,
        override val hasNoAudio: Boolean,
    ) : StoryAttachment(), Attachment.Video

}
