/*
 * Generates video upload files for a chat attachment through the repository's upload helper.
 *
 * Builds the set of files to upload for one video. It checks that the source has a video track and
 * transcodes it into a randomly named mp4 in the temp directory. From that output it makes a
 * thumbnail, and a preview image if asked, then reads the output's duration and wraps everything
 * as UploadFile entries. The work runs on the IO dispatcher, and any exception is logged and
 * becomes a null result.
 */
package to.valreza.android.repo

import android.net.Uri
import java.io.File
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.model.GeneratedVideoUploadFiles
import android.content.Context
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import to.valreza.android.api.model.UploadFile
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadType
import to.valreza.android.utils.Log
import to.valreza.android.utils.TempFileUtils
import to.valreza.android.utils.getTag

/**
 * The last argument is true only when the attachment's price is above zero.
 */
internal suspend fun generateVideoUploadFiles(
    repo: MessageRepository,
    file: File,
    uploadId: String,
    uploadMessageData: ChatMessageAttachmentToUploadJson,
): GeneratedVideoUploadFiles = repo.uploadRepo.generateVideoFiles(repo.app.applicationContext, Uri.fromFile(file), uploadId, uploadMessageData.price > 0)

internal suspend fun UploadRepository.generateVideoUploadFiles(
    context: Context,
    uri: Uri,
    uploadKey: String?,
    isGeneratingPreviewImage: Boolean
): GeneratedVideoUploadFiles? = withContext(Dispatchers.IO) {
    try {
        val uploadRepo = UploadRepository.getInstance()
        // A source without a video track fails here, before a temp file is named or the lock is
        // taken, and the catch turns it into null.
        if (uploadRepo.getVideoTrackFormat(context, uri) == null) {
            throw Exception("video track not exist")
        }

        val outpathPart1 = withContext(Dispatchers.IO) {
            val tempDir = TempFileUtils.getInstance().getOrCreateDir()
            File(tempDir, "upld-${UUID.randomUUID()}.mp4")
        }

        // The key gets a ":0" suffix, so "abc" becomes "abc:0", and a null key stays null.
        val newUploadKey = uploadKey?.let { "$it:0" }

        // Only one video is transcoded at a time
        val (videoPath1, resolution) = transcodeLock.withLock {
            Log.info(getTag(), "[process-media] START video transcode")
            // Returns the output file and its resolution, which feed both the video entry and the
            // thumbnail.
            uploadRepo.transcodeVideo(
                context,
                uri,
                outpathPart1,
                newUploadKey
            )
        }
        Log.info(getTag(), "[process-media] END video transcode")

        // The thumbnail is taken from the transcoded file rather than the source uri, so its frame
        // and size follow the uploaded video.
        val (thumbnailFile, thumbnailResolution) = createThumbnail(context, videoPath1, resolution)

        /// Generate preview image file
        val previewImage = if (isGeneratingPreviewImage) {
            createPreviewImage(context, thumbnailFile, thumbnailResolution)
        } else {
            null
        }

        // The duration is read from the transcoded output, not the original source.
        val rawDuration = getVideoTrackFormat(
            context,
            Uri.fromFile(videoPath1)
        )?.duration

        // Integer-truncated after dividing by 1000, so 12,345,678 becomes 12,345; this is null
        // when the format or its duration is missing.
        val duration = rawDuration?.div(1000)?.toLong()

        val videoFile = UploadFile.Video(
            UploadType.RESIZED,
            videoPath1,
            UploadMediaType.VIDEO_MP4,
            resolution.width,
            resolution.height,
            duration
        )

        val thumbnailUploadFile = UploadFile.Image(
            UploadType.THUMBNAIL,
            thumbnailFile,
            UploadMediaType.JPEG,
            thumbnailResolution.width,
            thumbnailResolution.height
        )

        val previewImageUploadFile = previewImage?.let {
            UploadFile.Image(
                UploadType.PREVIEW,
                it.first,
                UploadMediaType.JPEG,
                it.second.width,
                it.second.height
            )
        }

        GeneratedVideoUploadFiles(
            videoFile,
            thumbnailUploadFile,
            previewImageUploadFile
        )
    } catch (e: Exception) {
        // The exception stops here, so callers only ever see null and must handle it.
        Log.errorWithThrowable(getTag(), "generate video upload files failed", e)
        null
    }
}
