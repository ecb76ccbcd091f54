/*
 * Models a media attachment by id, processing status and optional original and thumbnail
 * resources. Image adds nothing beyond these shared members, while Video extends them with further
 * renditions and playback details.
 */
package to.valreza.android.data.model.attachment

interface Attachment {
    val id: String
    val status: AttachmentStatus

    /**
     * Url for original file
     */
    val source: RemoteMediaResource?

    /**
     * Url for thumbnail file
     */
    val thumbnail: RemoteMediaResource?

    interface Image : Attachment {
        override val id: String
        override val status: AttachmentStatus
        override val source: RemoteMediaResource?
        override val thumbnail: RemoteMediaResource?
    }

    /**
     * Video adds the compressed and hls renditions, a duration and an audio flag on top of source
     * and thumbnail.
     */
    interface Video : Attachment {
        override val id: String
        override val status: AttachmentStatus
        override val source: RemoteMediaResource?
        override val thumbnail: RemoteMediaResource?
        val compressed: RemoteMediaResource?
        val hls: RemoteMediaResource?
        val duration: Long
        val hasNoAudio: Boolean
    }
}
