/*
 * Uploads media files for chats, profiles, live backgrounds and account documents. A file goes up
 * in steps: the server hands out a storage path and a resumable upload session (prepareUpload),
 * the bytes are PUT to that session URI, and, when the caller needs the resulting Media, the server
 * is told to process the stored file. Progress of each keyed upload is kept as LiveData in
 * uploadStatusMap for ten minutes; uploadStatusSource ticks whenever a key is added, so screens can
 * wait for the key they show. Before upload, images are resized, thumbnailed and, for paid items,
 * given a blurred preview, and videos are transcoded to H.264 one at a time, with progress posted
 * as TRANSCODING.
 */
package to.valreza.android.repo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.linkedin.android.litr.MediaTransformer
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ImageProcessType
import to.valreza.android.api.model.UploadFile
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadPrepareRequest
import to.valreza.android.api.model.UploadPrepareResponse
import to.valreza.android.api.model.UploadPrepareV2Response
import to.valreza.android.api.model.UploadType
import to.valreza.android.api.model.UploadedProcessRequest
import to.valreza.android.model.GeneratedAudioUploadFiles
import to.valreza.android.model.GeneratedImageUploadFiles
import to.valreza.android.model.GeneratedVideoUploadFiles
import to.valreza.android.model.LiveCastBackgroundImageUploadedItem
import to.valreza.android.api.model.Media
import to.valreza.android.model.VideoTrackFormat
import to.valreza.android.utils.CountingRequestBody
import to.valreza.android.utils.Log
import to.valreza.android.utils.TempFileUtils
import to.valreza.android.utils.createScope

class UploadRepository {

    companion object {
        private const val TAG = "UploadRepository"

        @Volatile
        internal var instance: UploadRepository? = null

        /**
         * Built on first use; the instances that LiveRepository makes for itself are separate.
         */
        fun getInstance(): UploadRepository =
            instance ?: synchronized(this) {
                instance ?: UploadRepository().also { instance = it }
            }
    }

    enum class UploadStatusState {
        TRANSCODING,
        UPLOADING,
    }

    /**
     * progress is the transcoding fraction (0 to 1); the byte counts are set while uploading.
     */
    data class UploadProgress(
        val status: UploadStatusState,
        val progress: Float,
        val totalBytes: Long,
        val uploadedBytes: Long,
    )

    private val api: ValrezaApi
        get() = ValrezaApi.getInstance()

    private val httpClient = OkHttpClient()

    val uploadStatusMap: MutableMap<String, MutableLiveData<UploadProgress>> = ConcurrentHashMap()

    /**
     * Ticks each time a key is added to uploadStatusMap.
     */
    val uploadStatusSource = MutableLiveData<Unit>()

    /**
     * Only one video is transcoded at a time.
     */
    val transcodeLock = Mutex()

    /**
     * Follows the upload under key, starting once the key has been registered.
     */
    fun observeUpload(key: String): LiveData<UploadProgress> = UploadStatusLiveData(this, key)

    private fun statusOf(key: String?): MutableLiveData<UploadProgress>? =
        key?.let {
            uploadStatusMap.getOrPut(it) { MutableLiveData() }.also { uploadStatusSource.postValue(Unit) }
        }

    /**
     * PUTs the file to the prepared session and returns the storage path it now lives at. With an
     * upload key, progress is posted under that key, and the entry is dropped ten minutes later.
     */
    suspend fun uploadFile(
        gcsPath: String,
        sessionUri: String,
        file: File,
        fileType: UploadMediaType,
        uploadKey: String?,
    ): String = withContext(Dispatchers.IO) {
        val status = statusOf(uploadKey)
        val fileBody = file.asRequestBody(fileType.mimeType.toMediaType())
        val body = status?.let { CountingRequestBody(fileBody, UploadProgressListener(it)) } ?: fileBody
        val request = Request.Builder().url(sessionUri).put(body).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("upload failed, code: ${response.code}, path: $gcsPath")
            }
        }
        Log.debug(TAG, "uploaded $gcsPath")
        createScope(Dispatchers.IO).launch { removeUploadAfterDelay(uploadKey) }
        gcsPath
    }

    /**
     * Prepares one upload slot for the file's type and uploads the file to it.
     */
    suspend fun uploadFile(
        uploadType: UploadType,
        file: File,
        mediaType: UploadMediaType,
        uploadId: String? = null,
    ): String {
        val prepare = api.prepareUpload(UploadPrepareRequest(uploadType, ".${file.extension}", mediaType))
        return uploadFile(prepare.gcsPath, prepare.sessionUri, file, mediaType, uploadId)
    }

    /**
     * Uploads the file and has the server process it into a Media.
     */
    suspend fun upload(uploadType: UploadType, file: File, mediaType: UploadMediaType): Media {
        val gcsPath = uploadFile(uploadType, file, mediaType)
        return api.processUploaded(UploadedProcessRequest(gcsPath)).media
    }

    /**
     * Uploads a live call's monitoring snapshot (a JPEG); progress is posted under the call id.
     */
    suspend fun uploadLiveCallImage(callId: String, file: File): String =
        uploadFile(UploadType.VIDEO_CHAT_MONITOR, file, UploadMediaType.JPEG, callId)

    /**
     * Prepares the resized and thumbnail slots of a live-cast background image.
     */
    suspend fun prepareUploadsV2(): UploadPrepareV2Response =
        api.prepareUploadV2(
            UploadPrepareRequest(UploadType.LIVE_STREAM_BACKGROUND_IMAGE, ".jpg", UploadMediaType.JPEG)
        )

    suspend fun uploadFileAsync(res: UploadPrepareResponse, uploadFile: UploadFile): LiveCastBackgroundImageUploadedItem {
        val image = uploadFile as UploadFile.Image
        val gcsPath = uploadFile(res.gcsPath, res.sessionUri, image.file, image.fileType, null)
        return LiveCastBackgroundImageUploadedItem(
            image.fileType.mimeType,
            gcsPath,
            image.width,
            image.height,
            image.file.length(),
        )
    }

    suspend fun generateImageFiles(context: Context, uri: Uri, price: Int? = null): GeneratedImageUploadFiles =
        withContext(Dispatchers.IO) {
            generateImageUploadFiles(context, uri, price, this@UploadRepository)
        }

    suspend fun generateVideoFiles(
        context: Context,
        uri: Uri,
        uploadKey: String?,
        isGeneratingPreviewImage: Boolean,
    ): GeneratedVideoUploadFiles =
        generateVideoUploadFiles(context, uri, uploadKey, isGeneratingPreviewImage)
            ?: throw IllegalStateException("generate video upload files failed")

    /**
     * Audio goes up as recorded; only its duration in seconds is read.
     */
    suspend fun generateAudioFiles(file: File, mimeType: UploadMediaType): GeneratedAudioUploadFiles =
        withContext(Dispatchers.IO) {
            val durationMs = MediaMetadataRetriever().run {
                try {
                    setDataSource(file.absolutePath)
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                } finally {
                    release()
                }
            }
            GeneratedAudioUploadFiles(UploadFile.Audio(UploadType.CHAT, file, mimeType, durationMs?.div(1000)))
        }

    /**
     * Decodes the image at uri scaled so that its longer side fits the type's limit, applies the
     * EXIF rotation, and writes it as a JPEG into the temp directory. width and height are the
     * displayed (rotated) dimensions of the source. A preview is also blurred by shrinking it to a
     * twentieth and stretching it back.
     */
    suspend fun processImage(
        context: Context,
        type: ImageProcessType,
        width: Int,
        height: Int,
        uri: Uri,
    ): Pair<File, Size> = withContext(Dispatchers.IO) {
        val maxSide = when (type) {
            ImageProcessType.RESIZED -> 2048
            ImageProcessType.THUMBNAIL, ImageProcessType.PREVIEW -> 640
        }
        var sample = 1
        while (max(width, height) / (sample * 2) >= maxSide) sample *= 2
        val decoded = checkNotNull(context.contentResolver.openInputStream(uri)) { "openInputStream failed" }.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IllegalStateException("decode failed, uri: $uri")
        val degrees = context.contentResolver.openInputStream(uri)?.use {
            ExifInterface(it).rotationDegrees
        } ?: 0
        val scale = minOf(1f, maxSide.toFloat() / max(decoded.width, decoded.height))
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(degrees.toFloat())
        }
        var bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        if (type == ImageProcessType.PREVIEW) {
            val small = Bitmap.createScaledBitmap(bitmap, max(1, bitmap.width / 20), max(1, bitmap.height / 20), true)
            bitmap = Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
        }
        val out = UploadRepository.createDestFile(type.prefix)
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        out to Size(bitmap.width, bitmap.height)
    }

    /**
     * Reads the first video track's format, or null when the source has none.
     */
    fun getVideoTrackFormat(context: Context, uri: Uri): VideoTrackFormat? {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, uri, null)
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (!mime.startsWith("video/")) continue
                fun int(key: String, default: Int) = if (format.containsKey(key)) format.getInteger(key) else default
                return VideoTrackFormat(
                    mimeType = mime,
                    width = int(MediaFormat.KEY_WIDTH, 0),
                    height = int(MediaFormat.KEY_HEIGHT, 0),
                    bitrate = int(MediaFormat.KEY_BIT_RATE, 0),
                    frameRate = int(MediaFormat.KEY_FRAME_RATE, 30),
                    iFrameInterval = int(MediaFormat.KEY_I_FRAME_INTERVAL, 1),
                    duration = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L,
                    rotation = int(MediaFormat.KEY_ROTATION, 0),
                )
            }
            return null
        } finally {
            extractor.release()
        }
    }

    fun getOutputSize(format: MediaFormat): Size =
        Size(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT))

    /**
     * Transcodes the video into outFile as H.264 whose longer side is at most 1280, keeping the
     * source bitrate up to 4 Mbps; the audio track is copied. Progress goes under uploadKey.
     */
    suspend fun transcodeVideo(context: Context, uri: Uri, outFile: File, uploadKey: String?): Pair<File, Size> {
        val source = checkNotNull(getVideoTrackFormat(context, uri)) { "video track not exist" }
        val rotated = source.rotation % 180 != 0
        val srcWidth = if (rotated) source.height else source.width
        val srcHeight = if (rotated) source.width else source.height
        val scale = minOf(1f, 1280f / max(srcWidth, srcHeight))
        // Encoders want even dimensions.
        val width = (srcWidth * scale).toInt() / 2 * 2
        val height = (srcHeight * scale).toInt() / 2 * 2
        val target = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height).apply {
            setInteger(MediaFormat.KEY_BIT_RATE, if (source.bitrate > 0) minOf(source.bitrate, 4_000_000) else 4_000_000)
            setInteger(MediaFormat.KEY_FRAME_RATE, source.frameRate)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, source.iFrameInterval)
        }
        val transformer = MediaTransformer(context.applicationContext)
        return suspendCoroutine { continuation ->
            val requestId = UUID.randomUUID().toString()
            transformer.transform(
                requestId,
                uri,
                outFile.absolutePath,
                target,
                null,
                TranscodeListener(TAG, statusOf(uploadKey), transformer, continuation, outFile.absolutePath, this, target),
                null,
            )
        }
    }

    /**
     * Grabs the first frame of the video as a JPEG thumbnail of at most 640 on its longer side.
     */
    suspend fun createThumbnail(context: Context, video: File, resolution: Size): Pair<File, Size> =
        withContext(Dispatchers.IO) {
            val frame = MediaMetadataRetriever().run {
                try {
                    setDataSource(video.absolutePath)
                    getFrameAtTime(0)
                } finally {
                    release()
                }
            } ?: throw IllegalStateException("no frame, ${resolution.width}x${resolution.height}")
            val scale = minOf(1f, 640f / max(frame.width, frame.height))
            val bitmap = Bitmap.createScaledBitmap(frame, max(1, (frame.width * scale).toInt()), max(1, (frame.height * scale).toInt()), true)
            val out = UploadRepository.createDestFile(ImageProcessType.THUMBNAIL.prefix)
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            out to Size(bitmap.width, bitmap.height)
        }

    suspend fun createPreviewImage(context: Context, thumbnail: File, size: Size): Pair<File, Size> =
        processImage(context, ImageProcessType.PREVIEW, size.width, size.height, Uri.fromFile(thumbnail))
}
