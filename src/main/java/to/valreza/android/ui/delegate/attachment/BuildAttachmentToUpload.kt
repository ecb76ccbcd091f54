/*
 * Turns an image or video target into an upload-ready attachment, publishing progress on one state
 * flow and the single outcome on another. The status is first set to preparing at zero. For an
 * image, a thumbnail is built from the source and a preview from that thumbnail. For a video, the
 * source is trimmed and transcoded, that output is compressed again, a preview is made from the
 * given thumbnail, and the duration is read back. Every path that finishes, by success or by a
 * caught failure, leaves the status at idle.
 */
package to.valreza.android.ui.delegate.attachment

import android.media.MediaMetadataRetriever
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.linkedin.android.litr.io.MediaRange
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.R
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.data.model.attachment.AttachmentSessionUri
import to.valreza.android.ui.model.attachment.AttachmentToUpload
import to.valreza.android.ui.model.attachment.AttachmentToUploadItem
import to.valreza.android.ui.model.attachment.BuildAttachmentTarget
import to.valreza.android.ui.model.attachment.PrepareAttachmentSideEffect
import to.valreza.android.ui.model.attachment.PrepareAttachmentStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.logThrowable

/**
 * Log tag shared by every success, failure and cancellation message below.
 */
private const val TAG = "PrepareAttachmentDelegate"

/**
 * The state's form: builds into the state's own status and side-effect flows.
 */
internal suspend fun buildAttachmentToUploadTask(
    state: PrepareAttachmentStateImpl,
    target: BuildAttachmentTarget,
    delegate: PrepareAttachmentDelegate,
    sessionUri: AttachmentSessionUri,
    attachmentId: String,
) = buildAttachmentToUpload(
    mutablePrepareAttachmentStatusFlow = state.mutableStatus,
    mutablePrepareAttachmentSideEffectFlow = state.mutableSideEffect,
    delegate = delegate,
    target = target,
    sessionUri = sessionUri,
    attachmentId = attachmentId,
)

/**
 * Publishes at most one side effect per call; a cancelled video transcode publishes none, so
 * observers only see the status return to idle.
 */
internal suspend fun buildAttachmentToUpload(
    mutablePrepareAttachmentStatusFlow: MutableStateFlow<PrepareAttachmentStatus>,
    mutablePrepareAttachmentSideEffectFlow: MutableStateFlow<PrepareAttachmentSideEffect?>,
    delegate: PrepareAttachmentDelegate,
    target: BuildAttachmentTarget,
    sessionUri: AttachmentSessionUri,
    attachmentId: String,
) {
    // Resetting to zero first means observers see a preparing state even for image work, which
    // never reports finer progress.
    mutablePrepareAttachmentStatusFlow.value = PrepareAttachmentStatus.OnPreparing(
        progress = 0f,
    )

    when (target) {
        is BuildAttachmentTarget.Image -> {
            // The status goes back to idle before the side effect is published.
            val sideEffect = try {
                // The thumbnail is scaled from the original image to the target's thumbnail size.
                val thumbnail = delegate.createThumbnailFile(
                    imageFile = target.source,
                    width = target.thumbnailSize.width,
                    height = target.thumbnailSize.height,
                )
                // The preview is derived from the thumbnail file, not the source, so it only
                // exists if thumbnail creation succeeded.
                val preview = delegate.createPreviewFile(
                    sourceUri = thumbnail.toUri(),
                )
                // Source, thumbnail and preview are each paired with their own session URI and all
                // uploaded as JPEG; the preview size is reported as the thumbnail size.
                val attachment = AttachmentToUpload.Image(
                    attachmentId = attachmentId,
                    itemList = listOf(
                        AttachmentToUploadItem(
                            file = target.source.toFile(),
                            sessionUri = sessionUri.source,
                            mediaType = UploadMediaType.JPEG,
                        ),
                        AttachmentToUploadItem(
                            file = thumbnail,
                            sessionUri = sessionUri.thumbnail,
                            mediaType = UploadMediaType.JPEG,
                        ),
                        AttachmentToUploadItem(
                            file = preview,
                            sessionUri = sessionUri.preview,
                            mediaType = UploadMediaType.JPEG,
                        ),
                    ),
                    sourceSize = target.sourceSize,
                    previewSize = target.thumbnailSize,
                    thumbnailSize = target.thumbnailSize,
                )
                // This is the value of the try expression and becomes sideEffect when no exception
                // is thrown.
                PrepareAttachmentSideEffect.OnPrepareSucceeded(
                    attachmentToUpload = attachment,
                )
            } catch (ioException: IOException) {
                Log.errorWithThrowable(
                    tag = TAG,
                    msg = "preparing image attachment failed, FileIO",
                    tr = ioException,
                )
                // Only file I/O failures get a localized message; any other Exception falls to the
                // next clause and yields a failure with no message.
                PrepareAttachmentSideEffect.OnPrepareFailed(
                    message = delegate.context.getString(
                        R.string.prepare_attachment_error_io_exception_message,
                    ),
                )
            } catch (throwable: Exception) {
                Log.errorWithThrowable(
                    tag = TAG,
                    msg = "preparing image attachment failed",
                    tr = throwable,
                )
                PrepareAttachmentSideEffect.OnPrepareFailed()
            } finally {
                // Runs on every exit, including a throwable that is not an Exception and escapes
                // this block, so the status is never left at preparing.
                mutablePrepareAttachmentStatusFlow.value = PrepareAttachmentStatus.OnIdle
            }
            // Published after the finally block has set idle, so observers see idle before the
            // outcome; it is skipped if a non-Exception throwable escapes.
            mutablePrepareAttachmentSideEffectFlow.value = sideEffect
        }

        is BuildAttachmentTarget.Video -> {
            // Created outside the try so the finally block can release it on every path.
            val retriever = MediaMetadataRetriever()
            try {
                // Both transcode stages write into this map under their own key, and the sum is
                // halved so the two stages together span one range: with source at 1.0 and
                // compressed at 0.4, the reported progress is (1.0 + 0.4) / 2 = 0.7.
                val progressMap = mutableMapOf<String, Float>()
                // The trim range is converted from milliseconds by multiplying by 1000, so a start
                // of 1500 ms becomes 1,500,000; mute and trim are applied only in this first
                // stage.
                val transcoded = delegate.transcodeVideo(
                    fileNamePrefix = "transcoded_video_",
                    outputSize = target.transcodeSize,
                    timeFrame = MediaRange(
                        target.startTimeInMillis * 1000,
                        1000 * target.endTimeInMillis,
                    ),
                    sourceUri = target.source,
                    isMuted = target.isMuted,
                    progressListener = { progress ->
                        progressMap["source"] = progress
                        mutablePrepareAttachmentStatusFlow.value = PrepareAttachmentStatus.OnPreparing(
                            progress = progressMap.values.sum() / 2,
                        )
                    },
                )
                // The second stage reads the already trimmed output rather than the original, so
                // it gets no time frame and only changes the output size.
                val compressed = delegate.transcodeVideo(
                    fileNamePrefix = "compressed_video_",
                    outputSize = target.compressedSize,
                    timeFrame = null,
                    sourceUri = transcoded.toUri(),
                    progressListener = { progress ->
                        progressMap["compressed"] = progress
                        mutablePrepareAttachmentStatusFlow.value = PrepareAttachmentStatus.OnPreparing(
                            progress = progressMap.values.sum() / 2,
                        )
                    },
                )
                // Unlike the image branch, the preview comes from the thumbnail supplied with the
                // target.
                val preview = delegate.createPreviewFile(
                    sourceUri = target.thumbnail,
                )
                // The duration is read from the transcoded file, so it reflects the trimmed length
                // rather than the original clip.
                retriever.setDataSource(delegate.context, transcoded.toUri())
                // A missing or non-numeric duration throws IllegalStateException, which the
                // general Exception clause turns into a failure with no message.
                val durationMs = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull()
                    ?: throw IllegalStateException("invalid duration")
                // Four items are uploaded: the transcoded and compressed videos as MP4, and the
                // thumbnail and preview as JPEG.
                val attachment = AttachmentToUpload.Video(
                    attachmentId = attachmentId,
                    itemList = listOf(
                        AttachmentToUploadItem(
                            file = transcoded,
                            sessionUri = sessionUri.source,
                            mediaType = UploadMediaType.VIDEO_MP4,
                        ),
                        AttachmentToUploadItem(
                            file = compressed,
                            sessionUri = sessionUri.compressed,
                            mediaType = UploadMediaType.VIDEO_MP4,
                        ),
                        AttachmentToUploadItem(
                            file = target.thumbnail.toFile(),
                            sessionUri = sessionUri.thumbnail,
                            mediaType = UploadMediaType.JPEG,
                        ),
                        AttachmentToUploadItem(
                            file = preview,
                            sessionUri = sessionUri.preview,
                            mediaType = UploadMediaType.JPEG,
                        ),
                    ),
                    sourceSize = target.transcodeSize,
                    previewSize = target.thumbnailSize,
                    thumbnailSize = target.thumbnailSize,
                    videoDuration = durationMs,
                    compressedSize = target.compressedSize,
                )
                // Set inside the try, so the success is published before the finally block returns
                // the status to idle, the opposite order to the image branch.
                mutablePrepareAttachmentSideEffectFlow.value = PrepareAttachmentSideEffect.OnPrepareSucceeded(
                    attachmentToUpload = attachment,
                )
            } catch (cancellationException: PrepareAttachmentDelegate.TranscodeCancellationException) {
                // Cancellation is only logged at info level and never reported, and no side effect
                // is emitted.
                Log.infoWithThrowable(
                    tag = TAG,
                    msg = "preparing video attachment cancelled",
                    tr = cancellationException,
                )
            } catch (transcodeFailureException: PrepareAttachmentDelegate.TranscodeFailureException) {
                // The transcode-specific exceptions are caught before the IOException and
                // Exception clauses so they keep their own message and logging.
                Log.errorWithThrowable(
                    tag = TAG,
                    msg = "preparing video attachment failed",
                    tr = transcodeFailureException,
                )
                transcodeFailureException.logThrowable()
                mutablePrepareAttachmentSideEffectFlow.value = PrepareAttachmentSideEffect.OnPrepareFailed(
                    message = delegate.context.getString(R.string.prepare_attachment_error_transcode)
                )
            } catch (ioException: IOException) {
                Log.errorWithThrowable(
                    tag = TAG,
                    msg = "preparing video attachment failed, FileIO",
                    tr = ioException,
                )
                ioException.logThrowable()
                mutablePrepareAttachmentSideEffectFlow.value = PrepareAttachmentSideEffect.OnPrepareFailed(
                    message = delegate.context.getString(
                        R.string.prepare_attachment_error_io_exception_message,
                    ),
                )
            } catch (outOfMemoryError: OutOfMemoryError) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own clause; it
                // gets a dedicated message here.
                Log.errorWithThrowable(
                    tag = TAG,
                    msg = "preparing video attachment failed, OOM",
                    tr = outOfMemoryError,
                )
                outOfMemoryError.logThrowable()
                mutablePrepareAttachmentSideEffectFlow.value = PrepareAttachmentSideEffect.OnPrepareFailed(
                    message = delegate.context.getString(R.string.prepare_attachment_error_oom_v2),
                )
            } catch (throwable: Exception) {
                // Catches any remaining Exception, including the IllegalStateException for an
                // invalid duration, and reports it with the default failure.
                Log.errorWithThrowable(
                    tag = TAG,
                    msg = "preparing video attachment failed",
                    tr = throwable,
                )
                throwable.logThrowable()
                mutablePrepareAttachmentSideEffectFlow.value = PrepareAttachmentSideEffect.OnPrepareFailed()
            } finally {
                // Runs on every exit, so the status is reset and the retriever's native resources
                // are released whether the attempt succeeded, failed or was cancelled.
                mutablePrepareAttachmentStatusFlow.value = PrepareAttachmentStatus.OnIdle
                retriever.release()
            }
        }
    }
}
