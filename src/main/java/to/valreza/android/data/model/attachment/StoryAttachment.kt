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
    ) : StoryAttachment(), Attachment.Image {
        companion object {
            /** The served/backup form (MockStoryAttachments): the served file is the source, the backup the thumbnail. */
            operator fun invoke(
                id: String,
                status: AttachmentStatus,
                serve: RemoteMediaResource?,
                backup: RemoteMediaResource?,
                duration: Long,
            ) = Image(id, status, source = serve, thumbnail = backup, duration = duration)
        }
    }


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
    ) : StoryAttachment(), Attachment.Video {
        companion object {
            /**
             * The served/backup/preserved form (MockStoryAttachments): the served stream is the hls
             * rendition, the backup the compressed one, the preserved file the source. Whether
             * transcoding is still required is what status tells here, so that flag adds nothing.
             */
            operator fun invoke(
                id: String,
                status: AttachmentStatus,
                serve: RemoteMediaResource?,
                backup: RemoteMediaResource?,
                preserve: RemoteMediaResource?,
                thumbnail: RemoteMediaResource?,
                duration: Long,
                @Suppress("UNUSED_PARAMETER") isTranscodeRequired: Boolean,
            ) = Video(id, status, preserve, serve, backup, thumbnail, duration, hasNoAudio = false)
        }
    }

}
