/*
 * Prepares picked photos and videos for upload, for the screens that send attachments. createState
 * gives each screen its own PrepareAttachmentState, whose builds run on the default dispatcher.
 * Images get a JPEG thumbnail scaled to the requested size and a small preview made from it; videos
 * are transcoded to H.264/AAC .mp4 files of a target size, with the track formats set up from the
 * source's own formats. File work runs on the IO dispatcher.
 */
package to.valreza.android.ui.delegate.attachment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.util.Size
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import com.linkedin.android.litr.io.MediaRange
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import to.valreza.android.ui.model.attachment.PrepareAttachmentState
import to.valreza.android.utils.TempFileUtils

class PrepareAttachmentDelegate @Inject constructor(
    @ApplicationContext val context: Context,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    companion object {
        private const val PREVIEW_MAX_SIDE = 64
        private const val VIDEO_BIT_RATE = 4_000_000
        private const val VIDEO_FRAME_RATE = 30
        private const val VIDEO_I_FRAME_INTERVAL = 1
        private const val AUDIO_BIT_RATE = 128_000
    }

    // The transcoder gave up because the request was cancelled.
    class TranscodeCancellationException : Exception("transcode cancelled")

    // The transcoder reported a failure; cause is the transcoder's own error, when it gave one.
    class TranscodeFailureException(cause: Throwable?) : Exception("transcode failed", cause)

    // Builds are launched in this context.
    val launchContext: CoroutineContext
        get() = defaultDispatcher

    fun createState(scope: CoroutineScope): PrepareAttachmentState =
        PrepareAttachmentStateImpl(scope = scope, delegate = this)

    // Decodes the image at imageFile, scales it to width x height and writes it as a JPEG file.
    suspend fun createThumbnailFile(imageFile: Uri, width: Int, height: Int): File =
        withContext(ioDispatcher) {
            val source = decode(imageFile)
            val thumbnail = Bitmap.createScaledBitmap(source, max(1, width), max(1, height), true)
            writeJpeg("thumbnail_", thumbnail)
        }

    // A small JPEG copy of the image at sourceUri, at most PREVIEW_MAX_SIDE pixels on its longer side.
    suspend fun createPreviewFile(sourceUri: Uri): File =
        withContext(ioDispatcher) {
            val source = decode(sourceUri)
            val scale = minOf(1f, PREVIEW_MAX_SIDE.toFloat() / max(source.width, source.height))
            val preview = Bitmap.createScaledBitmap(
                source,
                max(1, (source.width * scale).toInt()),
                max(1, (source.height * scale).toInt()),
                true
            )
            writeJpeg("preview_", preview)
        }

    // Transcodes the video at sourceUri into a new .mp4 file of outputSize, trimmed to timeFrame
    // (microseconds) when one is given, reporting progress from 0 to 1.
    suspend fun transcodeVideo(
        fileNamePrefix: String,
        outputSize: Size,
        timeFrame: MediaRange?,
        sourceUri: Uri,
        isMuted: Boolean = false,
        progressListener: (Float) -> Unit,
    ): File = transcodeVideo(
        delegate = this,
        filePrefix = fileNamePrefix,
        targetSize = outputSize,
        mediaUri = sourceUri,
        sourceMediaRange = timeFrame,
        isMuted = isMuted,
        onProgressUpdate = { progressListener(it.progress) },
    )

    // H.264 at transcodeSize; the frame rate follows the source when it states one.
    fun configureVideoTrack(transcodeSize: Size, trackMediaFormat: MediaFormat, toFormat: MediaFormat) {
        toFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
        toFormat.setInteger(MediaFormat.KEY_WIDTH, transcodeSize.width)
        toFormat.setInteger(MediaFormat.KEY_HEIGHT, transcodeSize.height)
        toFormat.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BIT_RATE)
        toFormat.setInteger(
            MediaFormat.KEY_FRAME_RATE,
            if (trackMediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                try {
                    trackMediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE)
                } catch (e: ClassCastException) {
                    trackMediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE).toInt()
                }
            } else {
                VIDEO_FRAME_RATE
            }
        )
        toFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, VIDEO_I_FRAME_INTERVAL)
        toFormat.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
    }

    // AAC with the source's sample rate and channel count.
    fun configureAudioTrack(trackMediaFormat: MediaFormat, toFormat: MediaFormat) {
        toFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
        toFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, trackMediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE))
        toFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, trackMediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT))
        toFormat.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BIT_RATE)
    }

    private fun decode(uri: Uri): Bitmap =
        checkNotNull(context.contentResolver.openInputStream(uri)) { "openInputStream failed, uri: $uri" }
            .use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalStateException("decode failed, uri: $uri")

    private fun writeJpeg(prefix: String, bitmap: Bitmap): File {
        val file = File.createTempFile(prefix, ".jpg", TempFileUtils.getInstance().getOrCreateDir())
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
