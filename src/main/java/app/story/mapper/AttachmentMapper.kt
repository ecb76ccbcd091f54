/*
 * Converts an attachment API response into a StoryAttachment, choosing the Image or Video variant
 * from the response type. Type, status and duration are required, and a missing or unrecognised
 * value makes the call throw through error(). Media resources are optional and stay null when
 * absent, and every one present goes through the injected RemoteMediaResourceMapper.
 */
package app.story.mapper

import app.attachment.RemoteMediaResourceMapper
import javax.inject.Inject
import to.valreza.android.api.model.attachment.AttachmentResponse
import to.valreza.android.data.model.attachment.AttachmentStatus
import to.valreza.android.data.model.attachment.AttachmentType
import to.valreza.android.data.model.attachment.StoryAttachment

class AttachmentMapper @Inject constructor(
    private val remoteMediaResourceMapper: RemoteMediaResourceMapper,
) {
    fun toStoryAttachment(response: AttachmentResponse): StoryAttachment {
        // Fails fast instead of returning null, so callers that must survive bad data wrap this
        // call, as StoryMapper.toStoryOrNull does.
        val type = AttachmentType.of(response.type)
            ?: error("invalid attachment type, type: ${response.type}")

        val status = AttachmentStatus.of(response.status)
            ?: error("invalid attachment status, status: ${response.status}")

        val source = response.source
            ?.let { remoteMediaResourceMapper.map(it) }

        val thumbnail = response.thumbnail
            ?.let { remoteMediaResourceMapper.map(it) }

        // Duration is required for both variants, so a null duration throws even for an image.
        val duration = response.duration
            ?: error("invalid duration")

        return when (type) {
            AttachmentType.IMAGE -> StoryAttachment.Image(
                id = response.id,
                status = status,
                source = source,
                thumbnail = thumbnail,
                duration = duration,
            )

            AttachmentType.VIDEO -> {
                // HLS and compressed renditions are read only for videos, so an image response
                // carrying them loses them.
                val hls = response.hls
                    ?.let { remoteMediaResourceMapper.map(it) }

                val compressed = response.compressed
                    ?.let { remoteMediaResourceMapper.map(it) }

                StoryAttachment.Video(
                    id = response.id,
                    status = status,
                    source = source,
                    hls = hls,
                    compressed = compressed,
                    thumbnail = thumbnail,
                    duration = duration,
                    hasNoAudio = response.hasNoAudio ?: false,
                )
            }
        }
    }
}
