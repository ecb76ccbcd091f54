/*
 * Turns a video into a new temporary .mp4 file by wrapping MediaTransformer's callback interface
 * in one suspending call. A MediaExtractor reads the source's track formats, and the delegate
 * fills in empty video and audio target formats from them. TransformationOptions are built with
 * an optional source range and an optional mute, and the transform starts under a random request
 * id. The listener resumes the coroutine with the file, or with a cancellation or failure
 * exception. Cancelling the coroutine cancels the request, and the finally block releases the
 * extractor and transformer once the call ends.
 */
package to.valreza.android.ui.delegate.attachment

import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.util.Size
import com.linkedin.android.litr.io.MediaRange
import java.io.File
import java.util.UUID
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import org.threeten.bp.Instant
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.TransformationOptions
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import to.valreza.android.ui.model.attachment.AttachmentTranscodeStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.TempFileUtils

private const val TAG = "PrepareAttachmentDelegate"

/**
 * tryResume, tryResumeWithException and completeResume are marked InternalCoroutinesApi, so this
 * opt-in is needed.
 */
@OptIn(InternalCoroutinesApi::class)
internal suspend fun transcodeVideo(
    delegate: PrepareAttachmentDelegate,
    filePrefix: String,
    targetSize: Size,
    mediaUri: Uri,
    sourceMediaRange: MediaRange?,
    isMuted: Boolean,
    onProgressUpdate: (AttachmentTranscodeStatus.OnTranscoding) -> Unit,
): File = run {
    // These are nullable vars assigned inside the suspending block, so the finally block releases
    // only what was actually created.
    var mediaExtractor: MediaExtractor? = null
    var mediaTransformer: MediaTransformer? = null
    var startedAt: Instant? = null
    try {
        // The same id is passed to transform and to cancel, so cancelling targets only this
        // request.
        val requestId = UUID.randomUUID().toString()

        suspendCancellableCoroutine<File> { transcodeContinuation ->
            transcodeContinuation.invokeOnCancellation {
                // mediaTransformer is assigned only after transform has been called, so a
                // cancellation that comes before that finds null and cancels nothing.
                mediaTransformer?.cancel(requestId)
            }

            val targetFile = File.createTempFile(filePrefix, ".mp4", TempFileUtils.getInstance().getOrCreateDir())
            val transcodeListener = object : TransformationListener {
                override fun onStarted(requestId: String) {
                    // startedAt is used only to log the duration in onCompleted.
                    startedAt = Instant.now()
                    Log.verbose(
                        TAG,
                        "transcode state, requestId: $requestId, started at: $startedAt"
                    )
                }

                override fun onProgress(requestId: String, progress: Float) {
                    Log.verbose(
                        TAG,
                        "transcode state, requestId: $requestId, progressing, progress: $progress"
                    )
                    // Progress reaches the caller 100 times over the transcode, the granularity
                    // set on the options builder.
                    onProgressUpdate(AttachmentTranscodeStatus.OnTranscoding(progress))
                }

                override fun onCompleted(requestId: String, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
                    val completedAt = Instant.now()
                    Log.verbose(
                        TAG,
                        "transcode state, requestId: $requestId, completed at: $completedAt"
                    )
                    startedAt?.let {
                        Log.verbose(
                            TAG,
                            "transcode state, took ${(completedAt.toEpochMilli() - it.toEpochMilli()) / 1000} seconds"
                        )
                    }
                    // tryResume returns null when the continuation has already been resumed or
                    // cancelled, so completeResume runs at most once and a late callback does
                    // nothing.
                    transcodeContinuation.tryResume(targetFile)?.let { token ->
                        transcodeContinuation.completeResume(token)
                    }
                }

                override fun onCancelled(requestId: String, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
                    Log.warn(TAG, "transcode state, requestId: $requestId, canceled")
                    // A library cancellation becomes TranscodeCancellationException. If the
                    // coroutine was already cancelled, the token is null and the call does
                    // nothing.
                    transcodeContinuation.tryResumeWithException(PrepareAttachmentDelegate.TranscodeCancellationException())?.let { token ->
                        transcodeContinuation.completeResume(token)
                    }
                }

                override fun onError(requestId: String, cause: Throwable?, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
                    Log.errorWithThrowable(
                        TAG,
                        "transcode state, requestId: $requestId, failed, trackInfo: $trackTransformationInfos",
                        cause
                    )
                    // The library's cause, which may be null, is wrapped in
                    // TranscodeFailureException for the caller.
                    transcodeContinuation.tryResumeWithException(PrepareAttachmentDelegate.TranscodeFailureException(cause))?.let { token ->
                        transcodeContinuation.completeResume(token)
                    }
                }
            }

            val mediaExtractorSnapshot = MediaExtractor().also { extractor ->
                extractor.setDataSource(delegate.context, mediaUri, null)
            }
            // Storing the extractor in the outer var lets the finally block release it even if a
            // later step throws.
            mediaExtractor = mediaExtractorSnapshot

            // Both target formats start empty. Tracks with no MIME, or with a MIME that is neither
            // video nor audio, leave them untouched.
            val mediaFormatVideoSnapshot = MediaFormat()
            val mediaFormatAudioSnapshot = MediaFormat()
            for (trackNum in 0 until mediaExtractorSnapshot.trackCount) {
                val trackMediaFormat = mediaExtractorSnapshot.getTrackFormat(trackNum)
                // The MIME is reduced to its category, so "video/avc" becomes "video" and
                // "audio/mp4a-latm" becomes "audio".
                when (trackMediaFormat.getString(MediaFormat.KEY_MIME)?.let { mime ->
                    when {
                        mime.startsWith("video") -> "video"
                        mime.startsWith("audio") -> "audio"
                        else -> null
                    }
                }) {
                    "video" -> {
                        delegate.configureVideoTrack(
                            transcodeSize = targetSize,
                            trackMediaFormat = trackMediaFormat,
                            toFormat = mediaFormatVideoSnapshot
                        )
                    }

                    "audio" -> {
                        delegate.configureAudioTrack(
                            trackMediaFormat = trackMediaFormat,
                            toFormat = mediaFormatAudioSnapshot
                        )
                    }

                    else -> {
                    }
                }
            }

            val transformer = MediaTransformer(delegate.context)

            var transformRequestBuilder = TransformationOptions.Builder()
                .setGranularity(100)
                .setVideoFilters(null)
            // A null range transcodes the whole source.
            sourceMediaRange?.let { range ->
                transformRequestBuilder = transformRequestBuilder.setSourceMediaRange(range)
            }
            if (isMuted) {
                transformRequestBuilder = transformRequestBuilder.setMuted(true)
            }
            val transformRequest = transformRequestBuilder
                .setFastStart(true)
                .build()
            // The result does not come back from this call. It arrives through transcodeListener,
            // which resumes the suspended continuation.
            transformer.transform(
                requestId,
                mediaUri,
                targetFile.path,
                mediaFormatVideoSnapshot,
                mediaFormatAudioSnapshot,
                transcodeListener,
                transformRequest
            )
            mediaTransformer = transformer
        }
    } finally {
        // This runs after the suspending call returns, throws or is cancelled, so both objects are
        // released on every path that reached them.
        mediaExtractor?.release()

        mediaTransformer?.release()
    }
}
