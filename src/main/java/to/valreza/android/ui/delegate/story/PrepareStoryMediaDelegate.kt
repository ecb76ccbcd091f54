/*
 * Turns a picked story image or video into editor-ready media, and computes content hashes for
 * story media, reporting every outcome through two StateFlows. invoke builds a state object whose
 * onIntent starts one coroutine per intent in the caller's scope. Each job works on its own,
 * writes exactly one side effect and sets status back to OnIdle in a finally block. Images and
 * video frames are sized by comparing their width/height ratio with 9/16, then either scaled or
 * centred over a two-color gradient taken from their own top and bottom strips, and written as
 * JPEG to a temp file. All jobs share the same status and sideEffect flows, and consumers clear a
 * handled result with setSideEffectHandled.
 */
package to.valreza.android.ui.delegate.story

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.graphics.ImageDecoder
import android.util.Size

import androidx.core.net.toUri

import dagger.hilt.android.qualifiers.ApplicationContext

import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher

import logging.AppLogger

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import to.valreza.android.R
import to.valreza.android.data.model.attachment.AttachmentSourceHash
import to.valreza.android.ui.model.story.editor.StoryEditorMedia
import to.valreza.android.ui.model.story.mediaPrepare.PrepareStoryMediaIntent
import to.valreza.android.ui.model.story.mediaPrepare.PrepareStoryMediaSideEffect
import to.valreza.android.ui.model.story.mediaPrepare.PrepareStoryMediaState
import to.valreza.android.ui.model.story.mediaPrepare.PrepareStoryMediaStatus
import to.valreza.android.ui.model.story.mediaPrepare.StoryBackgroundGradientColors
import to.valreza.android.ui.model.story.mediaPrepare.StoryImageCalculatedSize
import to.valreza.android.ui.model.story.mediaPrepare.StoryMediaHashGenerationRequest
import to.valreza.android.ui.model.story.mediaPrepare.StoryMediaHashGenerationResult
import to.valreza.android.ui.model.story.mediaPrepare.StorySourceImageOrientation
import to.valreza.android.ui.model.story.mediaPrepare.StorySourceVideoMetadata
import to.valreza.android.ui.model.story.mediaPrepare.StoryVideoCalculatedSize
import to.valreza.android.ui.model.story.mediaPrepare.StoryVideoDataFromRetriever
import to.valreza.android.utils.Log
import to.valreza.android.utils.TempFileUtils
import to.valreza.android.utils.floorToEven
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.roundToEven
import to.valreza.android.utils.toHexString

/**
 * Delegate class for preparing story images and videos and for generating a hash for the passed story media.
 */
class PrepareStoryMediaDelegate @Inject constructor(
    @ApplicationContext private val context: Context,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Pixel limits below are used by more than one size calculation, and some are used on the axis
     * their names don't mention, so check every use before changing one.
     */
    companion object {
        // tag for logging
        private const val logTag = "PrepareStoryMediaDelegate"

        // constants for hash generating
        private const val hashAlgorithm = "SHA-256"

        // constants for background ratio
        // share of the image height sampled at the top and at the bottom for the gradient colors
        private const val backgroundRatio = 0.15

        // constants for source image resize
        private const val maxLandscapeWidth = 2160
        /**
         * Caps the image height for portrait and exact 9:16 images, so a tall source is capped at
         * 3840 rows.
         */
        private const val maxPortraitHeight = 3840

        /**
         * Caps the image thumbnail width, and is also the fixed width of every video thumbnail
         * canvas and of the landscape video thumbnail itself.
         */
        private const val thumbnailWidth = 1080
        private const val maxThumbnailHeight = 1920

        /**
         * Caps the target video width in the landscape case and the target video height in the
         * portrait and exact 9:16 cases.
         */
        private const val maxLandscapeHeight = 1920
        private const val videoWidth = 1080
        /**
         * Caps the compressed video width in the landscape case but the compressed height in the
         * portrait and exact 9:16 cases.
         */
        private const val compressWidth = 854
        /**
         * Used only as the cap on the compressed video width when the frame is exactly 9:16.
         */
        private const val smallThumbnailWidth = 480

        // constants for image aspect ratio
        private const val aspectRatio16By9 = 0.5625f // = 9/16f

        // constants for source image
        private const val sourceImagePrefix = "source_image_"
        /**
         * The prepared image is always written as JPEG, so the suffix matches the written format.
         */
        private const val imageSuffix = ".jpg"

        // constants for video source
        private const val thumbnailPrefix = "thumbnail_image_"
        /**
         * Video thumbnails are also compressed as JPEG, matching this suffix.
         */
        private const val thumbnailSuffix = ".jpg"

        /**
         * Videos shorter than one second still produce media, but they are reported as
         * Succeeded.Invalid rather than Valid.
         */
        private const val minVideoDurationMillis = 1000L
    }

    /**
     * Takes the source uri and an optional extra string and generates the hash value of the source content
     * followed by the extra.
     */
    private fun computeSourceHash(sourceUri: Uri, extra: String? = null): String {
        // A new digest is created on every call, so hash jobs running at the same time never share
        // digest state.
        val digest: MessageDigest = MessageDigest.getInstance(hashAlgorithm)
        // use closes the stream even when reading throws. A null stream from the resolver becomes
        // an IOException, which generateHash reports as a failed result.
        context.contentResolver.openInputStream(sourceUri).use { inputStream ->
            if (inputStream == null) throw IOException("invalid inputStream")
            // Reads in 4 KiB chunks, so large videos are hashed without being loaded into memory.
            val buffer = ByteArray(1024 * 4)
            var count: Int
            // read returns -1 at end of stream, which ends the loop. Only the first count bytes of
            // each chunk are fed, so a short last read adds no stale bytes.
            while (inputStream.read(buffer).also { count = it } > 0) {
                digest.update(buffer, 0, count)
            }
            // feed the extra
            extra?.toByteArray()?.let {
                // The extra bytes are fed after all content bytes. The same file hashed with a
                // different extra, such as a different trim range, therefore gives a different
                // hash.
                digest.update(it)
            }
            // digest() finishes the hash over everything fed so far.
            val hashBytes = digest.digest()
            // Returning inside use still closes the stream before the caller gets the hex string.
            return hashBytes.toHexString()
        }
    }

    /**
     * Draws the source bitmap, scaled to the target size if it differs from it, centered on the background bitmap.
     */
    private fun drawSourceOnBackground(
        sourceImageOrientation: StorySourceImageOrientation,
        backgroundBitmap: Bitmap,
        sourceBitmap: Bitmap,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap {
        // A default Paint with no filter flag is enough here, because any scaling happens in
        // createScaledBitmap before drawing.
        val paint = Paint()
        // The canvas draws straight into backgroundBitmap, so that bitmap is changed in place and
        // must be mutable; buildGradientBackground supplies one created by createBitmap.
        val canvas = Canvas(backgroundBitmap)

        // Landscape content spans the full width at x = 0 and is centred vertically. Portrait
        // content spans the full height at y = 0 and is centred horizontally.
        when (sourceImageOrientation) {
            // landscape image is centered vertically
            StorySourceImageOrientation.LANDSCAPE -> {
                // When the source already has the target size it is drawn directly, with no scaled
                // copy made. For example, a 1080x608 source on a 1080x1920 background is drawn at
                // top = 960 - 304 = 656.
                if (sourceBitmap.width == targetWidth && sourceBitmap.height == targetHeight) {
                    canvas.drawBitmap(
                        sourceBitmap, 0f, backgroundBitmap.height.toFloat() / 2 - sourceBitmap.height / 2, paint
                    )
                } else {
                    Log.verbose(logTag, "targetWidth: $targetWidth targetHeight: $targetHeight")
                    // filter = false gives nearest-neighbour scaling, so the copy is quick but
                    // edges may look blocky when it is enlarged.
                    val scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, false)

                    canvas.drawBitmap(
                        scaledBitmap, 0f, backgroundBitmap.height.toFloat() / 2 - scaledBitmap.height / 2, paint
                    )

                    // Only the temporary scaled copy is recycled. sourceBitmap stays owned by the
                    // caller.
                    scaledBitmap.recycle()
                }
            }

            // portrait image is centered horizontally
            StorySourceImageOrientation.PORTRAIT -> {
                // Same shortcut as the landscape branch, but the offset is horizontal. For
                // example, a 1000-wide source on a 1688-wide background starts at x = 844 - 500 =
                // 344.
                if (sourceBitmap.width == targetWidth && sourceBitmap.height == targetHeight) {
                    canvas.drawBitmap(
                        sourceBitmap, backgroundBitmap.width.toFloat() / 2 - sourceBitmap.width / 2, 0f, paint
                    )
                } else {
                    // The scaled copy is made at exactly targetWidth x targetHeight, which the
                    // callers compute to fill the background's full height.
                    val scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, false)

                    canvas.drawBitmap(
                        scaledBitmap, backgroundBitmap.width.toFloat() / 2 - scaledBitmap.width / 2, 0f, paint
                    )

                    // The scaled copy is freed as soon as it has been drawn.
                    scaledBitmap.recycle()
                }
            }
        }

        // Returns the same background bitmap it was given, now with the source drawn on it.
        return backgroundBitmap
    }

    /**
     * Makes a new mutable ARGB_8888 bitmap of the target size, filled with a vertical gradient. It
     * runs from the average color of the source's top strip at y = 0 to the average color of its
     * bottom strip at y = targetHeight.
     */
    private fun buildGradientBackground(sourceBitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        // The colors come from the source itself, so the bars around the content match its edges.
        val backgroundColors = extractGradientColors(sourceBitmap)
        val gradientColors = intArrayOf(
            backgroundColors.primaryGradientColor,
            backgroundColors.secondaryGradientColor
        )

        // A null positions array spreads the two colors evenly from top to bottom. CLAMP repeats
        // the end colors beyond that range.
        val gradient = LinearGradient(
            0f, 0f, 0f, targetHeight.toFloat(), gradientColors, null,
            Shader.TileMode.CLAMP
        )
        // The shader, not a plain color, gives the rectangle its gradient fill.
        val paint = Paint().apply {
            shader = gradient
        }

        // ARGB_8888 keeps full color depth for the gradient and gives drawSourceOnBackground a
        // mutable canvas target.
        val backgroundBitMap = Bitmap.createBitmap(
            targetWidth, targetHeight, Bitmap.Config.ARGB_8888
        )
        // This canvas writes into the new bitmap that the method returns.
        val canvas = Canvas(backgroundBitMap)
        // Covers every pixel, so no part of the bitmap is left transparent.
        canvas.drawRect(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat(), paint)
        canvas.drawBitmap(backgroundBitMap, 0f, 0f, paint)

        // The caller owns the returned bitmap and draws the source onto it next.
        return backgroundBitMap
    }

    /**
     * Averages the top and bottom backgroundRatio share of the rows. For a 1000-row image with a
     * ratio of 0.15, the strips are 150 rows each: rows 0 to 149 and rows 850 to 999.
     */
    private fun extractGradientColors(sourceBitmap: Bitmap): StoryBackgroundGradientColors {
        // Get pixel data from the top and bottom of the image
        val topBitmap = Bitmap.createBitmap(
            sourceBitmap, 0, 0, sourceBitmap.width, (sourceBitmap.height * backgroundRatio).toInt()
        )
        // Holds one Int per pixel of the top strip, that is, its width times its strip height.
        val topPixels: IntArray = IntArray(topBitmap.width * topBitmap.height)
        // A stride equal to the strip width packs the rows one after another with no gaps.
        topBitmap.getPixels(topPixels, 0, topBitmap.width, 0, 0, topBitmap.width, topBitmap.height)

        // The bottom strip starts at height minus strip height, so it ends exactly on the last
        // row.
        val bottomBitmap = Bitmap.createBitmap(
            sourceBitmap, 0, sourceBitmap.height - (sourceBitmap.height * backgroundRatio).toInt(), sourceBitmap.width,
            (sourceBitmap.height * backgroundRatio).toInt()
        )
        // Sized the same way as the top array, since both strips have equal dimensions.
        val bottomPixels: IntArray = IntArray(bottomBitmap.width * bottomBitmap.height)
        bottomBitmap.getPixels(
            bottomPixels, 0, bottomBitmap.width, 0, 0, bottomBitmap.width, bottomBitmap.height
        )

        // Calculate the average color for the top and bottom
        var rTop = 0L
        var gTop = 0L
        var bTop = 0L
        // Only the red, green and blue channels are summed. Alpha is ignored, so transparent
        // pixels still count toward the average.
        for (pixel in topPixels) {
            rTop += Color.red(pixel)
            gTop += Color.green(pixel)
            bTop += Color.blue(pixel)
        }

        var rBottom = 0L
        var gBottom = 0L
        var bBottom = 0L
        for (pixel in bottomPixels) {
            rBottom += Color.red(pixel)
            gBottom += Color.green(pixel)
            bBottom += Color.blue(pixel)
        }

        // Integer division truncates each average toward zero. For example, channel sums of 300
        // over 4 pixels give 75.
        rTop /= topPixels.size
        gTop /= topPixels.size
        bTop /= topPixels.size

        rBottom /= bottomPixels.size
        gBottom /= bottomPixels.size
        bBottom /= bottomPixels.size

        // Color.rgb builds fully opaque colors, so the gradient is always opaque.
        val primaryGradientColor: Int = Color.rgb(rTop.toInt(), gTop.toInt(), bTop.toInt())
        val secondaryGradientColor: Int = Color.rgb(rBottom.toInt(), gBottom.toInt(), bBottom.toInt())

        // The strip bitmaps are only needed for their pixels and are freed here. sourceBitmap is
        // left alone because the caller still draws it.
        topBitmap.recycle()
        bottomBitmap.recycle()

        return StoryBackgroundGradientColors(
            primaryGradientColor = primaryGradientColor,
            secondaryGradientColor = secondaryGradientColor
        )
    }

    /**
     * Scales the bitmap to the target width and height.
     */
    private fun scaleBitmap(
        sourceBitmap: Bitmap,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap {
        // Uses nearest-neighbour scaling, the same as drawSourceOnBackground. Used for media that
        // is already exactly 9:16, where no background bars are needed.
        val resizedBitmap = Bitmap.createScaledBitmap(
            sourceBitmap, targetWidth, targetHeight, false
        )
        return resizedBitmap
    }

    /**
     * Each call returns a new state object with its own flows. All of its jobs run in
     * defaultScope, so cancelling that scope stops any preparation still in progress.
     */
    operator fun invoke(
        defaultScope: CoroutineScope
    ): PrepareStoryMediaState = object : PrepareStoryMediaState {

        // Returns at once. Each intent starts its own coroutine, so several jobs can run together
        // and the last one to finish sets the side effect.
        override fun onIntent(intent: PrepareStoryMediaIntent) {
            when (intent) {
                is PrepareStoryMediaIntent.GenerateHash -> generateHash(intent.request)
                is PrepareStoryMediaIntent.PrepareStoryImage -> generateStoryImageSource(intent.sourceUri)
                is PrepareStoryMediaIntent.PrepareStoryVideo -> generateStoryVideoSource(intent.sourceUri)
            }
        }

        // Starts at OnIdle and returns to OnIdle in every job's finally block, whether the job
        // succeeds or fails.
        private val _status: MutableStateFlow<PrepareStoryMediaStatus> = MutableStateFlow(PrepareStoryMediaStatus.OnIdle)
        override val status: StateFlow<PrepareStoryMediaStatus> = _status.asStateFlow()

        // Holds only the latest result, so a new result replaces one that has not been handled
        // yet.
        private val _sideEffect: MutableStateFlow<PrepareStoryMediaSideEffect?> = MutableStateFlow(null)
        override val sideEffect: StateFlow<PrepareStoryMediaSideEffect?> = _sideEffect.asStateFlow()

        // Consumers call this after acting on a side effect, so the same result is not handled
        // again when they collect the flow again.
        override fun setSideEffectHandled() {
            _sideEffect.value = null
        }

        /**
         * Takes the hash generation request and generates the hash of its source.
         * The result is reported as a side effect.
         */
        private fun generateHash(
            request: StoryMediaHashGenerationRequest
        ) {
            // Hashing runs on the default dispatcher, and any exception it throws is turned into a
            // Failed result.
            defaultScope.valrezaLaunch(defaultDispatcher) {
                try {
                    // Marks the job as busy before reading the source.
                    _status.value = PrepareStoryMediaStatus.OnGeneratingHash
                    // Both branches hash the source content. Only the extra string differs.
                    val hash = when (request) {
                        is StoryMediaHashGenerationRequest.Image -> {
                            // Images are hashed by their content alone, with no extra.
                            computeSourceHash(sourceUri = request.media.source)
                        }

                        is StoryMediaHashGenerationRequest.Video -> {
                            // Video hashes also cover the trim range, the source dimensions and
                            // the mute flag, so editing any of these changes the hash of the same
                            // file.
                            val metadata = StorySourceVideoMetadata(
                                startTimeInMillis = request.config.startTimeInMillis,
                                endTimeInMillis = request.config.endTimeInMillis,
                                originalVideoWidth = request.media.sourceSize.width,
                                originalVideoHeight = request.media.sourceSize.height,
                                isMuted = request.config.isMuted
                            )
                            // Logs the metadata that feeds the hash, so a changed hash can be
                            // traced back to its inputs.
                            AppLogger.tag(logTag).debug("generateHash, metadata: $metadata")

                            // The metadata's toString output is appended after the file bytes as
                            // the extra.
                            computeSourceHash(
                                sourceUri = request.media.source,
                                extra = metadata.toString()
                            )
                        }
                    }
                    // The hash is logged before it is reported to the consumer.
                    AppLogger.tag(logTag).debug("generateHash, hash: $hash")
                    // The original request is sent back with the hash, so the consumer can match
                    // the result to its media.
                    _sideEffect.value = PrepareStoryMediaSideEffect.OnHashGenerationCompleted(
                        result = StoryMediaHashGenerationResult.Succeeded(
                            request = request,
                            hash = AttachmentSourceHash(value = hash)
                        )
                    )
                } catch (throwable: Exception) {
                    // Every Exception, including the IOException for a missing stream, is logged
                    // and then reported as a Failed result.
                    throwable.logThrowable(tag = logTag)
                    _sideEffect.value = PrepareStoryMediaSideEffect.OnHashGenerationCompleted(
                        result = StoryMediaHashGenerationResult.Failed(
                            e = throwable
                        )
                    )
                } finally {
                    // Runs on both success and failure, so the status never stays at
                    // OnGeneratingHash.
                    _status.value = PrepareStoryMediaStatus.OnIdle
                }
            }
        }

        /**
         * Takes the source image uri and generates the bitmap from that.
         * First size of the image is calculated and used for resize operations.
         *
         * If the source image's width or height is bigger than the maximums appointed then it resizes it down.
         * If width and height ratio is bigger than 0.5625(9/16) it is landscape.
         * If it is smaller than the 0.5625(9/16) it is portrait,
         * If it is exactly 0.5625(9/16) the image is only scaled.
         *
         * Then StoryEditorMedia is created for notifying the user interface by using SideEffects.
         */
        private fun generateStoryImageSource(sourceUri: Uri) {
            // Image decoding, scaling and file writing run on the IO dispatcher.
            defaultScope.valrezaLaunch(ioDispatcher) {
                try {
                    // Marks the job as busy before decoding starts.
                    _status.value = PrepareStoryMediaStatus.OnPreparing
                    // Decodes with MediaStore before Android P and with ImageDecoder from P
                    // onward. The copy makes a mutable ARGB_8888 bitmap, which the pixel reads and
                    // canvas drawing below can use.
                    val sourceBitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(context.contentResolver, sourceUri)
                    } else {
                        val source = ImageDecoder.createSource(context.contentResolver, sourceUri)
                        ImageDecoder.decodeBitmap(source)
                    }.copy(Bitmap.Config.ARGB_8888, true)

                    // A ratio of exactly 0.5625 means a 9:16 portrait frame. Wider images give a
                    // larger ratio and taller images a smaller one.
                    val aspectRatio = (sourceBitmap.width.toFloat() / sourceBitmap.height)

                    // Picks one of three size records, and the type of that record decides how the
                    // output bitmap is built.
                    val storyImageCalculatedSize = when {
                        // if width and height ratio is bigger than 0.5625(9/16) image is landscape
                        aspectRatio > aspectRatio16By9 -> {
                            // Example: a 4000x3000 source has a ratio of about 1.333, so it is
                            // landscape and its width is capped at 2160.
                            val targetWidth = sourceBitmap.width.floorToEven().coerceAtMost(maxLandscapeWidth)
                            // The height keeps the source ratio: 2160 / 1.333 gives 1620.
                            val targetHeight = (targetWidth / aspectRatio).roundToEven()

                            // The background is as tall as a 9:16 frame of the same width: 2160 /
                            // 0.5625 gives 3840.
                            val targetBackgroundHeight = (targetWidth / aspectRatio16By9).roundToEven()
                            // The thumbnail width is capped at 1080, so in the example it is 1080.
                            val targetThumbnailWidth = targetWidth.coerceAtMost(thumbnailWidth)
                            // The thumbnail height comes from the background height, capped at
                            // 1920, so in the example it is 1920.
                            val targetThumbnailHeight = targetBackgroundHeight.coerceAtMost(maxThumbnailHeight)

                            Log.verbose(
                                tag = logTag,
                                msg = "sourceSize: ${sourceBitmap.width}x${sourceBitmap.height}, " +
                                    "targetSize: ${targetWidth}x$targetHeight, " +
                                    "targetBgHeight: $targetBackgroundHeight, " +
                                    "targetThumbnail: ${targetThumbnailWidth}x$targetThumbnailHeight"
                            )

                            // targetBgHeight is carried so that the landscape branch below can
                            // size the gradient canvas.
                            StoryImageCalculatedSize.Landscape(
                                targetWidth = targetWidth,
                                targetHeight = targetHeight,
                                targetBgHeight = targetBackgroundHeight,
                                targetThumbnailWidth = targetThumbnailWidth,
                                targetThumbnailHeight = targetThumbnailHeight,
                            )
                        }

                        // if width and height ratio is smaller than 0.5625(9/16) image is portrait
                        aspectRatio < aspectRatio16By9 -> {
                            // Example: a 1000x3000 source has a ratio of about 0.333, so it is
                            // portrait, and its height of 3000 stays under the 3840 cap.
                            val targetHeight = sourceBitmap.height.floorToEven().coerceAtMost(maxPortraitHeight)
                            // The width keeps the source ratio: 3000 x 0.333 gives 1000.
                            val targetWidth = (targetHeight * aspectRatio).roundToEven()

                            // The background is as wide as a 9:16 frame of that height: 3000 x
                            // 0.5625 gives 1687.5, which rounds to about 1688.
                            val targetBackgroundWidth = (targetHeight * aspectRatio16By9).roundToEven()
                            // The thumbnail width is the background width capped at 1080, so in
                            // the example it is 1080.
                            val targetThumbnailWidth = targetBackgroundWidth.coerceAtMost(thumbnailWidth)
                            // The thumbnail height is the target height capped at 1920, so in the
                            // example it is 1920.
                            val targetThumbnailHeight = targetHeight.coerceAtMost(maxThumbnailHeight)

                            Log.verbose(
                                tag = logTag,
                                msg = "sourceSize: ${sourceBitmap.width}x${sourceBitmap.height}, " +
                                    "targetSize: ${targetWidth}x$targetHeight, " +
                                    "targetBgWidth: $targetBackgroundWidth, " +
                                    "targetThumbnail: ${targetThumbnailWidth}x$targetThumbnailHeight"
                            )

                            // targetBgWidth is carried so that the portrait branch below can size
                            // the gradient canvas.
                            StoryImageCalculatedSize.Portrait(
                                targetWidth = targetWidth,
                                targetHeight = targetHeight,
                                targetBgWidth = targetBackgroundWidth,
                                targetThumbnailWidth = targetThumbnailWidth,
                                targetThumbnailHeight = targetThumbnailHeight
                            )
                        }

                        // else image is already 16/9 -> fits aspect ratio
                        else -> {
                            // Reached only when the float ratio equals 0.5625 exactly, as for
                            // 1080x1920. Each side is capped on its own, so 4320x7680 becomes
                            // 2160x3840.
                            val targetWidth = sourceBitmap.width.floorToEven().coerceAtMost(maxLandscapeWidth)
                            // The height cap of 3840 pairs with the 2160 width cap, keeping a
                            // capped 9:16 image at 9:16.
                            val targetHeight = sourceBitmap.height.floorToEven().coerceAtMost(maxPortraitHeight)
                            // The thumbnail width is capped at 1080, so a 1080x1920 source keeps a
                            // 1080-wide thumbnail.
                            val targetThumbnailWidth = sourceBitmap.width.floorToEven().coerceAtMost(thumbnailWidth)
                            // The thumbnail height is capped at 1920, matching the 1080 width cap.
                            val targetThumbnailHeight = sourceBitmap.height.floorToEven().coerceAtMost(maxThumbnailHeight)

                            Log.verbose(
                                tag = logTag,
                                msg = "sourceSize: ${sourceBitmap.width}x${sourceBitmap.height}, " +
                                    "targetSize: ${targetWidth}x$targetHeight, " +
                                    "targetThumbnail: ${targetThumbnailWidth}x$targetThumbnailHeight"
                            )

                            // This record needs no background size, because the image is only
                            // scaled.
                            StoryImageCalculatedSize.FitsAspectRatio(
                                targetWidth = targetWidth,
                                targetHeight = targetHeight,
                                targetThumbnailWidth = targetThumbnailWidth,
                                targetThumbnailHeight = targetThumbnailHeight
                            )
                        }
                    }

                    // In the landscape case the output is targetWidth by targetBgHeight, with the
                    // image centred vertically. In the portrait case it is targetBgWidth by
                    // targetHeight, with the image centred horizontally.
                    val targetImageBitmap = when (storyImageCalculatedSize) {
                        // scale the source image
                        is StoryImageCalculatedSize.FitsAspectRatio -> scaleBitmap(
                            sourceBitmap = sourceBitmap,
                            targetWidth = storyImageCalculatedSize.targetWidth,
                            targetHeight = storyImageCalculatedSize.targetHeight
                        )
                        // build story image over background
                        is StoryImageCalculatedSize.Landscape -> {
                            // draw background for the new bitmap
                            val backgroundBitmap = buildGradientBackground(
                                sourceBitmap = sourceBitmap,
                                targetWidth = storyImageCalculatedSize.targetWidth,
                                targetHeight = storyImageCalculatedSize.targetBgHeight
                            )
                            // draw source image on the background bitmap
                            drawSourceOnBackground(
                                sourceImageOrientation = StorySourceImageOrientation.LANDSCAPE,
                                backgroundBitmap = backgroundBitmap,
                                sourceBitmap = sourceBitmap,
                                targetWidth = storyImageCalculatedSize.targetWidth,
                                targetHeight = storyImageCalculatedSize.targetHeight
                            )
                        }

                        // build story image over background
                        is StoryImageCalculatedSize.Portrait -> {
                            // draw background for the new bitmap
                            val backgroundBitmap = buildGradientBackground(
                                sourceBitmap = sourceBitmap,
                                targetWidth = storyImageCalculatedSize.targetBgWidth,
                                targetHeight = storyImageCalculatedSize.targetHeight
                            )
                            // draw source image on the background bitmap
                            drawSourceOnBackground(
                                sourceImageOrientation = StorySourceImageOrientation.PORTRAIT,
                                backgroundBitmap = backgroundBitmap,
                                sourceBitmap = sourceBitmap,
                                targetWidth = storyImageCalculatedSize.targetWidth,
                                targetHeight = storyImageCalculatedSize.targetHeight
                            )
                        }
                    }

                    // Creates a new file with a unique name in the directory from TempFileUtils,
                    // so repeated preparations do not overwrite each other.
                    val sourceFile = File.createTempFile(
                        sourceImagePrefix,
                        imageSuffix,
                        TempFileUtils.getInstance().getOrCreateDir()
                    )

                    // The inner finally frees the output bitmap whether or not writing succeeds.
                    // Errors still pass to the outer catch blocks.
                    try {
                        // Writes JPEG at quality 100, and use closes the stream before the job
                        // finishes.
                        FileOutputStream(sourceFile).use { outStream ->
                            targetImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                            // The media points to the temp file. Its sizes come from the
                            // calculated size record, and no thumbnail file is written for images.
                            val editorMedia = StoryEditorMedia.Image(
                                source = sourceFile.toUri(),
                                sourceSize = Size(
                                    storyImageCalculatedSize.targetWidth,
                                    storyImageCalculatedSize.targetHeight
                                ),
                                thumbnailSize = Size(
                                    storyImageCalculatedSize.targetThumbnailWidth,
                                    storyImageCalculatedSize.targetThumbnailHeight
                                )
                            )
                            // Images have no validity check, so every image that is written
                            // successfully is reported as Valid.
                            _sideEffect.value = PrepareStoryMediaSideEffect.OnPrepared.Succeeded.Valid(
                                media = editorMedia
                            )
                        }
                    } finally {
                        // Runs after the file has been written or after a failure, so the output
                        // bitmap is always freed.
                        targetImageBitmap.recycle()
                    }
                } catch (e: IOException) {
                    // IOExceptions, for example from creating or writing the temp file, are
                    // reported with the localized IO error message.
                    Log.errorWithThrowable(tag = logTag, msg = "creating StoryEditorMedia image failed, FileIO", tr = e)
                    _sideEffect.value = PrepareStoryMediaSideEffect.OnPrepared.Failed(
                        message = context.getString(
                            R.string.story_editor_media_error_io_exception_message
                        )
                    )
                } catch (e: Exception) {
                    // Any other failure, such as a decode error, is reported as Failed with no
                    // message.
                    Log.errorWithThrowable(tag = logTag, msg = "creating StoryEditorMedia image failed", tr = e)
                    _sideEffect.value = PrepareStoryMediaSideEffect.OnPrepared.Failed()
                } finally {
                    // The status always returns to OnIdle, whichever branch ran.
                    _status.value = PrepareStoryMediaStatus.OnIdle
                }
            }
        }

        /**
         * Takes the source video uri and extracts a frame and the duration from it.
         * The target, compressed and thumbnail sizes are calculated from the frame size.
         *
         * If the frame's width and height ratio is bigger than 0.5625(9/16) the video is landscape.
         * If it is smaller than the 0.5625(9/16) it is portrait,
         * If it is exactly 0.5625(9/16) the thumbnail is only scaled.
         *
         * Then StoryEditorMedia is created for notifying the user interface by using SideEffects.
         */
        private fun generateStoryVideoSource(sourceUri: Uri) {
            // Frame extraction, sizing and thumbnail writing run on the IO dispatcher.
            defaultScope.valrezaLaunch(ioDispatcher) {
                try {
                    // The retriever is released in the inner finally block, whether or not
                    // extraction succeeds.
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    val videoDataFromRetriever = try {
                        // Reading the source through the Context and Uri opens it via the content
                        // resolver.
                        mediaMetadataRetriever.setDataSource(context, sourceUri)
                        // From Android P onward takes the frame at index 2, which is the third
                        // frame; earlier versions take a representative frame. A null frame is
                        // turned into an IllegalStateException.
                        val sourceBitmap = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            mediaMetadataRetriever.getFrameAtTime()
                        } else {
                            mediaMetadataRetriever.getFrameAtIndex(2)
                        }) ?: throw IllegalStateException("getFrameAtIndex failed")
                        // The duration metadata is a string in milliseconds. A missing or
                        // unparsable value is turned into an IllegalStateException.
                        val videoDuration = mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION
                        )?.toLongOrNull() ?: throw IllegalStateException("extract duration failed")

                        // Bundles the frame and the duration, so that one nullable value carries
                        // the outcome out of the try block.
                        StoryVideoDataFromRetriever(
                            sourceBitmap = sourceBitmap,
                            videoDuration = videoDuration,
                        )
                    } catch (e: IllegalStateException) {
                        // Any extraction failure is logged and becomes null here, rather than
                        // reaching the outer catch blocks.
                        Log.errorWithThrowable(tag = logTag, msg = "mediaRetriever failed, getFrameAtIndex", tr = e)
                        null
                    } catch (e: Exception) {
                        Log.errorWithThrowable(tag = logTag, msg = "mediaRetriever failed", tr = e)
                        null
                    } finally {
                        // Frees the retriever's native resources on every path.
                        mediaMetadataRetriever.release()
                    }

                    // A null result is reported with the meta-info error message.
                    // return@valrezaLaunch still runs the outer finally, so the status is reset.
                    if (videoDataFromRetriever == null) {
                        _sideEffect.value = PrepareStoryMediaSideEffect.OnPrepared.Failed(
                            message = context.getString(R.string.story_editor_media_error_unable_to_extract_meta_info)
                        )
                        return@valrezaLaunch
                    }

                    val sourceBitmap = videoDataFromRetriever.sourceBitmap
                    val videoDuration = videoDataFromRetriever.videoDuration

                    // All video sizes are based on the extracted frame's dimensions.
                    val aspectRatio = (sourceBitmap.width.toFloat() / sourceBitmap.height)
                    val storyVideoCalculatedSize = when {
                        // if width and height ratio is bigger than 0.5625(9/16) video is landscape
                        aspectRatio > aspectRatio16By9 -> {
                            // Example: a 1920x1080 frame has a ratio of about 1.778, so it is
                            // landscape and its width is capped at 1920.
                            val targetWidth = sourceBitmap.width.floorToEven().coerceAtMost(maxLandscapeHeight)
                            // 1920 / 1.778 gives a height of 1080.
                            val targetHeight = (targetWidth / aspectRatio).roundToEven()
                            // The compressed width is capped at 854.
                            val targetCompressWidth = targetWidth.coerceAtMost(compressWidth)
                            // The compressed height keeps the ratio: 854 / 1.778 gives about 480.
                            val targetCompressHeight = (targetCompressWidth / aspectRatio).roundToEven()
                            // The thumbnail is always 1080 wide, so its height is 1080 / 1.778,
                            // which gives about 608.
                            val targetThumbnailHeight = (thumbnailWidth / aspectRatio).roundToEven()

                            Log.verbose(
                                tag = logTag,
                                msg = "sourceSize: ${sourceBitmap.width}x${sourceBitmap.height}, " +
                                    "targetSize: ${targetWidth}x$targetHeight, " +
                                    "compressSize: ${targetCompressWidth}x${targetCompressHeight}, " +
                                    "targetThumbnail: ${thumbnailWidth}x$targetThumbnailHeight"
                            )

                            // All three sizes are passed on to the editor media.
                            StoryVideoCalculatedSize.Landscape(
                                targetVideoSize = Size(targetWidth, targetHeight),
                                targetCompressedVideoSize = Size(targetCompressWidth, targetCompressHeight),
                                targetThumbnailSize = Size(thumbnailWidth, targetThumbnailHeight)
                            )
                        }

                        // if width and height ratio is smaller than 0.5625(9/16) video is portrait
                        aspectRatio < aspectRatio16By9 -> {
                            // Example: a 720x1600 frame has a ratio of 0.45, so it is portrait,
                            // and its height of 1600 is under the 1920 cap.
                            val targetHeight = sourceBitmap.height.floorToEven().coerceAtMost(maxLandscapeHeight)
                            // 1600 x 0.45 gives a width of 720.
                            val targetWidth = (targetHeight * aspectRatio).roundToEven()
                            // Here the compression cap applies to the height: min(1600, 854) gives
                            // 854.
                            val targetCompressHeight = targetHeight.coerceAtMost(compressWidth)
                            // The compressed width keeps the ratio: 854 x 0.45 gives about 384.
                            val targetCompressWidth = (targetCompressHeight * aspectRatio).roundToEven()
                            // The thumbnail is always 1920 tall, so its width is 1920 x 0.45,
                            // which gives 864.
                            val targetThumbnailWidth = (maxThumbnailHeight * aspectRatio).roundToEven()

                            Log.verbose(
                                tag = logTag,
                                msg = "sourceSize: ${sourceBitmap.width}x${sourceBitmap.height}, " +
                                    "targetSize: ${targetWidth}x$targetHeight, " +
                                    "compressSize: ${targetCompressWidth}x${targetCompressHeight}, " +
                                    "targetThumbnail: ${targetThumbnailWidth}x$maxThumbnailHeight"
                            )

                            // The thumbnail height is fixed at maxThumbnailHeight in this branch.
                            StoryVideoCalculatedSize.Portrait(
                                targetVideoSize = Size(targetWidth, targetHeight),
                                targetCompressedVideoSize = Size(targetCompressWidth, targetCompressHeight),
                                targetThumbnailSize = Size(targetThumbnailWidth, maxThumbnailHeight)
                            )
                        }

                        // else video is already 16/9 -> fits aspect ratio
                        else -> {
                            // Reached only for an exact 0.5625 ratio. A 720x1280 frame stays
                            // 720x1280, while 2160x3840 is capped to 1080x1920.
                            val targetWidth = sourceBitmap.width.floorToEven().coerceAtMost(videoWidth)
                            // The height cap of 1920 pairs with the 1080 width cap, keeping a
                            // capped 9:16 frame at 9:16.
                            val targetHeight = sourceBitmap.height.floorToEven().coerceAtMost(maxLandscapeHeight)
                            // The compressed width is capped at 480: 720 gives 480.
                            val targetCompressWidth = targetWidth.floorToEven().coerceAtMost(smallThumbnailWidth)
                            // The compressed height is capped at 854: 1280 gives 854, keeping the
                            // 480x854 pair at 9:16.
                            val targetCompressHeight = targetHeight.floorToEven().coerceAtMost(compressWidth)

                            Log.verbose(
                                tag = logTag,
                                msg = "sourceSize: ${sourceBitmap.width}x${sourceBitmap.height}, " +
                                    "targetSize: ${targetWidth}x$targetHeight, " +
                                    "compressSize: ${targetCompressWidth}x${targetCompressHeight}, " +
                                    "targetThumbnail: ${thumbnailWidth}x$maxThumbnailHeight"
                            )

                            // The thumbnail is always 1080x1920 in this branch, whatever the frame
                            // size.
                            StoryVideoCalculatedSize.FitsAspectRatio(
                                targetVideoSize = Size(targetWidth, targetHeight),
                                targetCompressedVideoSize = Size(targetCompressWidth, targetCompressHeight),
                                targetThumbnailSize = Size(thumbnailWidth, maxThumbnailHeight)
                            )
                        }
                    }

                    // Every video thumbnail ends up 1080x1920. Landscape and portrait frames are
                    // drawn centred on a gradient canvas of that size, and exact 9:16 frames are
                    // scaled up or down to it.
                    val targetImageBitmap = when (storyVideoCalculatedSize) {
                        // build thumbnail image over background
                        is StoryVideoCalculatedSize.Landscape -> {
                            // draw background for the new bitmap
                            val backgroundBitmap = buildGradientBackground(
                                sourceBitmap = sourceBitmap,
                                targetWidth = thumbnailWidth,
                                targetHeight = maxThumbnailHeight
                            )
                            // draw source image on the background bitmap
                            drawSourceOnBackground(
                                sourceImageOrientation = StorySourceImageOrientation.LANDSCAPE,
                                backgroundBitmap = backgroundBitmap,
                                sourceBitmap = sourceBitmap,
                                targetWidth = storyVideoCalculatedSize.targetThumbnailSize.width,
                                targetHeight = storyVideoCalculatedSize.targetThumbnailSize.height
                            )
                        }

                        // build thumbnail image over background
                        is StoryVideoCalculatedSize.Portrait -> {
                            // draw background for the new bitmap
                            val backgroundBitmap = buildGradientBackground(
                                sourceBitmap = sourceBitmap,
                                targetWidth = thumbnailWidth,
                                targetHeight = maxThumbnailHeight
                            )
                            // draw source image on the background bitmap
                            drawSourceOnBackground(
                                sourceImageOrientation = StorySourceImageOrientation.PORTRAIT,
                                backgroundBitmap = backgroundBitmap,
                                sourceBitmap = sourceBitmap,
                                targetWidth = storyVideoCalculatedSize.targetThumbnailSize.width,
                                targetHeight = storyVideoCalculatedSize.targetThumbnailSize.height
                            )
                        }

                        // scale the source image
                        is StoryVideoCalculatedSize.FitsAspectRatio -> scaleBitmap(
                            sourceBitmap = sourceBitmap,
                            targetWidth = storyVideoCalculatedSize.targetThumbnailSize.width,
                            targetHeight = storyVideoCalculatedSize.targetThumbnailSize.height
                        )
                    }

                    // The thumbnail gets its own uniquely named temp file in the directory from
                    // TempFileUtils.
                    val thumbnailFile = File.createTempFile(
                        thumbnailPrefix,
                        thumbnailSuffix,
                        TempFileUtils.getInstance().getOrCreateDir()
                    )

                    // The inner finally frees the thumbnail bitmap, while errors still reach the
                    // outer catch blocks.
                    try {
                        // Writes JPEG at quality 100, and use closes the stream before the media
                        // is reported.
                        FileOutputStream(thumbnailFile).use { outStream ->
                            targetImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)

                            // sourceSize reports the frame's own dimensions, not a capped size.
                            val videoSize = Size(sourceBitmap.width, sourceBitmap.height)
                            // The video keeps its original Uri; only the thumbnail comes from the
                            // new temp file.
                            val storyEditorMedia = StoryEditorMedia.Video(
                                source = sourceUri,
                                sourceSize = videoSize,
                                sourceDuration = videoDuration,
                                thumbnail = thumbnailFile.toUri(),
                                thumbnailSize = storyVideoCalculatedSize.targetThumbnailSize,
                                transcodeSize = storyVideoCalculatedSize.targetVideoSize,
                                compressedSize = storyVideoCalculatedSize.targetCompressedVideoSize,
                            )

                            // A duration under 1000 ms gives Succeeded.Invalid with a message but
                            // still carries the media. For example, 800 ms is Invalid and 1000 ms
                            // is Valid.
                            _sideEffect.value = when {
                                videoDuration < minVideoDurationMillis -> {
                                    PrepareStoryMediaSideEffect.OnPrepared.Succeeded.Invalid(
                                        media = storyEditorMedia,
                                        reason = context.getString(R.string.story_editor_media_error_invalid_video_duration)
                                    )
                                }

                                else -> PrepareStoryMediaSideEffect.OnPrepared.Succeeded.Valid(
                                    media = storyEditorMedia
                                )
                            }
                        }
                    } finally {
                        // Frees the thumbnail bitmap on both success and failure.
                        targetImageBitmap.recycle()
                    }
                } catch (e: IOException) {
                    // IOExceptions from the temp file are reported with the localized IO error
                    // message.
                    Log.errorWithThrowable(tag = logTag, msg = "creating StoryEditorMedia video failed, FileIO", tr = e)
                    _sideEffect.value = PrepareStoryMediaSideEffect.OnPrepared.Failed(
                        message = context.getString(R.string.story_editor_media_error_io_exception_message)
                    )
                } catch (e: Exception) {
                    // Other failures, such as errors while sizing or drawing, are reported as
                    // Failed with no message.
                    Log.errorWithThrowable(tag = logTag, msg = "creating StoryEditorMedia video failed", tr = e)
                    _sideEffect.value = PrepareStoryMediaSideEffect.OnPrepared.Failed()
                } finally {
                    // Resets the status on every path, including the early return after a failed
                    // extraction.
                    _status.value = PrepareStoryMediaStatus.OnIdle
                }
            }
        }
    }
}
