/*
 * Holds fixed story attachments, built once per instance and injectable with no dependencies.
 * Every attachment is READY_TO_SERVE, yet the set varies which media resources are present: both
 * serve and backup, backup only, or only a thumbnail. Images share a duration of 5000, a third of
 * the videos' 15_000. Some entries reuse the same URI, so a URI does not identify one attachment.
 */
package app.story

import android.util.Size
import javax.inject.Inject
import to.valreza.android.data.model.attachment.AttachmentStatus
import to.valreza.android.data.model.attachment.RemoteMediaResource
import to.valreza.android.data.model.attachment.StoryAttachment

class MockStoryAttachments @Inject constructor() {
    /**
     * Landscape image whose serve and backup are identical; 1008 by 672 gives a 1.5
     * width-to-height ratio.
     */
    val firstImage = StoryAttachment.Image(
        id = "story_attachment_image_id_00",
        status = AttachmentStatus.READY_TO_SERVE,
        serve = RemoteMediaResource(
            url = "https://media.example/media/1000000000000001/image_01_thumb.jpg",
            size = Size(1008, 672),
        ),
        backup = RemoteMediaResource(
            url = "https://media.example/media/1000000000000001/image_01_thumb.jpg",
            size = Size(1008, 672),
        ),
        duration = 5000,
    )
    /**
     * Square image, 1000 by 1000, with serve and backup pointing to the same file.
     */
    val secondImage = StoryAttachment.Image(
        id = "story_attachment_image_id_01",
        status = AttachmentStatus.READY_TO_SERVE,
        serve = RemoteMediaResource(
            url = "https://media.example/media/1000000000000002/image_02_thumb.jpg",
            size = Size(1000, 1000),
        ),
        backup = RemoteMediaResource(
            url = "https://media.example/media/1000000000000002/image_02_thumb.jpg",
            size = Size(1000, 1000),
        ),
        duration = 5000,
    )
    /**
     * Same size as firstImage and in the same media folder, but a different file.
     */
    val thirdImage = StoryAttachment.Image(
        id = "story_attachment_image_id_02",
        status = AttachmentStatus.READY_TO_SERVE,
        serve = RemoteMediaResource(
            url = "https://media.example/media/1000000000000001/image_03_thumb.jpg",
            size = Size(1008, 672),
        ),
        backup = RemoteMediaResource(
            url = "https://media.example/media/1000000000000001/image_03_thumb.jpg",
            size = Size(1008, 672),
        ),
        duration = 5000,
    )
    /**
     * Has no serve resource, only a backup, which reuses thirdImage's URI and size.
     */
    val fourthImage = StoryAttachment.Image(
        id = "story_attachment_image_id_03",
        status = AttachmentStatus.READY_TO_SERVE,
        serve = null,
        backup = RemoteMediaResource(
            url = "https://media.example/media/1000000000000001/image_03_thumb.jpg",
            size = Size(1008, 672),
        ),
        duration = 5000,
    )
    /**
     * Video given as an HLS playlist at 1280 by 720, with no preserve or thumbnail and no
     * transcoding required.
     */
    val firstVideo = StoryAttachment.Video(
        id = "story_attachment_video_id_00",
        status = AttachmentStatus.READY_TO_SERVE,
        serve = RemoteMediaResource(
            url = "https://media.example/media/1000000000000003/video_01/master.m3u8",
            size = Size(1280, 720),
        ),
        backup = RemoteMediaResource(
            url = "https://media.example/media/1000000000000003/video_01/master.m3u8",
            size = Size(1280, 720),
        ),
        preserve = null,
        thumbnail = null,
        duration = 15_000,
        isTranscodeRequired = false,
    )
    /**
     * Video with no playable resource at all, only a thumbnail borrowed from thirdImage, and
     * isTranscodeRequired set to true.
     */
    val secondVideo = StoryAttachment.Video(
        id = "story_attachment_video_id_01",
        status = AttachmentStatus.READY_TO_SERVE,
        serve = null,
        backup = null,
        preserve = null,
        thumbnail = RemoteMediaResource(
            url = "https://media.example/media/1000000000000001/image_03_thumb.jpg",
            size = Size(1008, 672),
        ),
        duration = 15_000,
        isTranscodeRequired = true,
    )
}
