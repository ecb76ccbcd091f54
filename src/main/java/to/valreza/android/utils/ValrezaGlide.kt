/*
 * Wraps Glide to load images into ImageViews, into files and into suspended Bitmap results, sizing
 * each request from screen metrics captured on first use. View-bound loaders build a request chain
 * and hand it to the view; the chain can include a size override, crop or fit, an optional blur, a
 * WatermarkTransformation and a crossfade. Suspend loaders pair a CompletableDeferred or a
 * cancellable continuation with a CustomTarget, so the caller resumes when Glide delivers or
 * fails. Pure size helpers such as calcFitSize and clampToMaxSize compute target dimensions
 * without touching Glide. init must run before profileSize is read, because that property reads
 * the stored application context.
 */
package to.valreza.android.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.util.TypedValue
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import logging.AppLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.RequestOptions.circleCropTransform
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import to.valreza.android.R
import to.valreza.android.component.CircularProgressLayerDrawable
import to.valreza.android.model.ExploreImageType
import to.valreza.android.model.PostMediaListItemScaleType
import to.valreza.android.model.Watermark
import to.valreza.android.model.WatermarkSize

/**
 * Every member lives in the companion object, so the class works only as a namespace of
 * static-style helpers that share one stored context.
 */
class ValrezaGlide {
    companion object {
        const val TAG = "ValrezaGlide"

        /**
         * Set only by init. Reading it before init throws UninitializedPropertyAccessException,
         * which is what profileSize, and through it loadProfileImage, would hit.
         */
        private lateinit var context: Context

        fun init(applicationContext: Context) {
            context = applicationContext
        }

        const val THUMB_SIZE_DP = 104.0;
        const val BANNER_SIZE_DP = 120.0;

        /**
         * Every lazy size here is computed once on first access and then kept, so a later rotation
         * or display change does not update it. Apart from profileSize, the values come from the
         * system resources, not from the stored context.
         */
        val profileSize by lazy { context.resources.getDimension(R.dimen.profile_size).toInt() }
        val fullWidthSize by lazy { Resources.getSystem().displayMetrics.widthPixels }
        val fullHeightSize by lazy { Resources.getSystem().displayMetrics.heightPixels }
        // Kept apart from getScreenSize below on the JVM, where both would be getScreenSize().
        @get:JvmName("screenSizeValue")
        val screenSize by lazy {
            val sz = Resources.getSystem().displayMetrics;
            Size(sz.widthPixels, sz.heightPixels)
        }
        /**
         * Takes the longer display side, e.g. 1080x2340 gives 2340. fitSize below takes the
         * shorter side, which is 1080 for the same display.
         */
        val fullscreenSize by lazy {
            val sz = Resources.getSystem().displayMetrics;
            max(sz.widthPixels, sz.heightPixels)
        }
        val fitSize by lazy {
            val sz = Resources.getSystem().displayMetrics;
            min(sz.widthPixels, sz.heightPixels)
        }
        val halfWidthSize by lazy {
            val sz = Resources.getSystem().displayMetrics;
            sz.widthPixels / 2
        }

        fun getProfileSizePx(): Int {
            return profileSize
        }

        fun getFullWidthPx(): Int {
            return fullWidthSize
        }

        fun getFullHeightPx(): Int {
            return fullHeightSize
        }

        fun getFullscreenSizePx(): Int {
            return fullscreenSize
        }

        fun getHalfWidthPx(): Int {
            return halfWidthSize
        }

        fun getScreenSize(): Size {
            return screenSize
        }

        fun getFitSizePx(): Int {
            return fitSize
        }

        /**
         * THUMB_SIZE_DP in pixels of this display, the size list thumbnails are loaded at.
         */
        private val thumbSizeValue by lazy {
            (THUMB_SIZE_DP * Resources.getSystem().displayMetrics.density).toInt()
        }

        fun getThumbSize(): Int = thumbSizeValue

        /**
         * Options for a list thumbnail: the image is decoded at getThumbSize().
         */
        fun thumbnailOptions(): RequestOptions = RequestOptions().override(thumbSizeValue)

        /**
         * Loads a local path or URL at the size it was recorded with; with either side unknown the
         * image keeps its own size, and a null source clears the view.
         */
        fun loadSizedImage(imageView: ImageView, source: String?, width: Int?, height: Int?) {
            if (source == null) {
                Glide.with(imageView).clear(imageView)
                return
            }
            val request = Glide.with(imageView).load(source)
            if (width != null && height != null && width > 0 && height > 0) {
                request.override(width, height).into(imageView)
            } else {
                request.into(imageView)
            }
        }

        /**
         * Options for a plain image in a list: sized to fit the screen.
         */
        fun defaultOptions(): RequestOptions = RequestOptions().override(getFitSizePx())

        /**
         * Options for a profile picture, as loadProfileImage loads it: circle crop at the profile
         * size, with the gray profile drawable while it loads and when it fails.
         */
        fun profileRequestOptions(): RequestOptions = RequestOptions.circleCropTransform()
            .override(getProfileSizePx())
            .placeholder(R.drawable.ic_profile_gray)
            .error(R.drawable.ic_profile_gray)

        /**
         * Converts through the given context's display metrics, which include the user font scale.
         * For example, 14sp at density 3 and font scale 1 gives 42px.
         */
        fun spToPx(context: Context, sp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.resources.displayMetrics
            );
        }

        /**
         * For example, 16dp at density 2.0 gives 32px, which is what defaultPaddingPx returns on
         * such a screen.
         */
        fun dpToPx(context: Context, dp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            );
        }

        fun defaultPaddingPx(context: Context): Float {
            return dpToPx(context, 16.0F)
        }

        /**
         * Shows a gray profile drawable while the URL loads and again if the load fails; with a
         * null URL only that drawable is loaded. Both requests share the override and
         * requestOptions, so by default the placeholder gets the same circle crop.
         */
        fun loadProfileImage(
            view: ImageView,
            url: String?,
            requestOptions: RequestOptions = circleCropTransform(),
        ) {
            val res = R.drawable.ic_profile_gray
            if (url != null) {
                val place = Glide.with(view)
                    .load(res)
                    .override(getProfileSizePx())
                    .apply(requestOptions)
                val req = Glide.with(view)
                    .load(url)
                    .override(getProfileSizePx())
                    .apply(requestOptions)
                // The same placeholder request serves as both thumbnail and error request, so the
                // view shows the gray drawable from start to failure instead of going blank.
                req.thumbnail(place).error(place).into(view);
            } else {
                Glide.with(view)
                    .load(res)
                    .override(getProfileSizePx())
                    .apply(requestOptions)
                    .into(view)
            }
        }

        /**
         * Shows the placeholder at once, then reloads the profile image each time the LiveData
         * emits a value that differs from the last one. Collection runs in itemScope and stops
         * when that scope is cancelled. A null LiveData leaves the view untouched.
         */
        fun <T> observeProfileLoad(
            itemScope: CoroutineScope,
            view: ImageView,
            data: LiveData<T>?,
            getUrl: (T) -> String
        ) {
            if (data != null) {
                val res = R.drawable.ic_profile_gray
                val place = Glide.with(view)
                    .load(res)
                    .override(getProfileSizePx())
                    .apply(circleCropTransform())
                place.into(view)
                // distinctUntilChanged keeps a repeated value from restarting the Glide request,
                // and mapLatest drops the work for a value once a newer one arrives.
                data.asFlow().distinctUntilChanged().mapLatest {
                    // An exception from getUrl or from building the request is logged and
                    // swallowed, so one bad value does not end the flow.
                    try {
                        val req = Glide.with(view)
                            .load(getUrl(it))
                            .override(getProfileSizePx())
                        req.thumbnail(place).error(place).apply(circleCropTransform()).into(view);
                    } catch (e: Exception) {
                        Log.verboseWithThrowable(TAG, "failed to load profile", e);
                    }
                }.launchIn(itemScope)
            }
        }

        /**
         * Width and height are used as the override only when both are given; otherwise the
         * request is sized to full screen width by a 16:9 height. A null path clears the view, so
         * a recycled ImageView stops showing an earlier image.
         */
        fun loadImage(
            view: ImageView,
            path: String?,
            width: Int? = null,
            height: Int? = null,
            listener: RequestListener<Drawable>? = null,
        ) {
            val size = if (width != null && height != null) {
                Pair(width, height)
            } else {
                // The integer division runs before the multiply. For example, width 1080 gives
                // 1080/16 = 67, times 9 = 603, not 607.
                Pair(getFullWidthPx(), getFullWidthPx() / 16 * 9)
            }
            if (path != null) {
                Glide.with(view)
                    .load(path)
                    .override(size.first, size.second)
                    .centerCrop()
                    .listener(listener)
                    .into(view);
            } else {
                Glide.with(view).clear(view)
            }
        }

        /**
         * Shared listener that logs each failure with its model, passes the exception to
         * ValrezaSentry.capture, and logs the bitmap dimensions on success. Returning false in both
         * callbacks lets Glide go on to update the target as usual.
         */
        val drawableRequestListener = object : RequestListener<Drawable> {
            private val tag = getTag(this) + ":drawableRequestListener"
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // String models are tagged as URLs in the log; any other model, including null, is
                // logged as is.
                val m = if (model is String) {
                    "url: ${model}"
                } else {
                    model
                }
                Log.errorWithThrowable(tag, "onLoadFailed, ${m}", e)
                if (e != null) {
                    ValrezaSentry.capture(e)
                }
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                if (resource is BitmapDrawable) {
                    val w = resource.bitmap.width
                    val h = resource.bitmap.height
                    Log.verbose(tag, "onResourceReady, ${w}x${h}")
                }
                return false
            }
        }

        /**
         * Handles failures the same way as drawableRequestListener, but for Bitmap requests;
         * success is not logged.
         */
        val bitmapRequestListener = object : RequestListener<Bitmap> {
            private val tag = getTag(this) + ":bitmapRequestListener"
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean,
            ): Boolean {
                val m = if (model is String) {
                    "url: ${model}"
                } else {
                    model
                }
                Log.errorWithThrowable(tag, "onLoadFailed, ${m}", e)
                if (e != null) {
                    ValrezaSentry.capture(e)
                }
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                return false
            }
        }

        /**
         * Bridges a Bitmap request to a CompletableDeferred. Success completes it with the bitmap,
         * failure completes it exceptionally so that await throws, and a clear before any result
         * completes it with null. Used by loadThumbnail.
         */
        class BitmapResultTarget(private val deferred: CompletableDeferred<Bitmap?>) :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                deferred.complete(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // The isCompleted check keeps a clear that arrives after delivery from replacing
                // the bitmap already handed to the waiting caller.
                if (!deferred.isCompleted) {
                    deferred.complete(null)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                deferred.completeExceptionally(Exception("failed to load"))
            }
        }

        /**
         * Same as BitmapResultTarget but without a failure override. In loadTransformedBitmap,
         * failure is reported through BlurredBitmapListener, which completes the same deferred
         * exceptionally.
         */
        class BitmapClearTarget(private val deferred: CompletableDeferred<Bitmap?>) :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                deferred.complete(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                if (!deferred.isCompleted) {
                    deferred.complete(null)
                }
            }
        }

        /**
         * Request listener for loadTransformedBitmap. On failure it logs the uri and fails the
         * deferred with Glide's exception, or with a new one when Glide passes null. Success is
         * left to the target.
         */
        class BlurredBitmapListener(
            private val uri: Uri,
            private val deferred: CompletableDeferred<Bitmap?>
        ) :
            RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                Log.errorWithThrowable(TAG, "loadBlurredBitmap failed, uri: ${uri}", e)
                deferred.completeExceptionally(e ?: Exception("loadBlurredBitmap failed, uri: ${uri}"))
                // Returning false lets Glide still call the target's onLoadFailed.
                // BitmapClearTarget inherits the no-op version, so the deferred is completed only
                // here.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }

        /**
         * Target for loadBitmap, with the same three outcomes as BitmapResultTarget: the bitmap,
         * null on an early clear, or an exception on failure.
         */
        class BitmapLoadTarget(private val deferred: CompletableDeferred<Bitmap?>) :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                deferred.complete(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                if (!deferred.isCompleted) {
                    deferred.complete(null)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                deferred.completeExceptionally(Exception("failed to load"))
            }
        }

        // Loads an image as a Bitmap and suspends until it is ready
        suspend fun loadBitmap(
            context: Context,
            uri: Uri
        ): Bitmap? {
            val deferred = CompletableDeferred<Bitmap?>()
            Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(BitmapLoadTarget(deferred))
            // Suspends until the target completes the deferred; a failed load surfaces here as a
            // thrown exception.
            return deferred.await()
        }

        /**
         * Crops first, only when both cropType and cropSize are given, and then blurs, so the blur
         * works on the cropped area at cropSize. With isCached false, both the memory and disk
         * caches are bypassed, so every call decodes the uri again.
         */
        suspend fun loadTransformedBitmap(
            context: Context,
            uri: Uri,
            blurRadius: Int = 48,
            size: Size? = null,
            cropType: CropTransformation.CropType? = null,
            cropSize: Size? = null,
            isCached: Boolean = false
        ): Bitmap? {
            val deferred = CompletableDeferred<Bitmap?>()
            val transformations = mutableListOf<Transformation<Bitmap>>().apply {
                if (cropType != null && cropSize != null) {
                    add(
                        CropTransformation(
                            cropSize.width,
                            cropSize.height,
                            cropType
                        )
                    )
                }
                add(BlurTransformation(blurRadius))
            }

            val transformation = MultiTransformation(
                transformations
            )

            val requestBuilder = Glide.with(context).asBitmap().load(uri)

            // When size is given, it overrides the decode dimensions before the transformations
            // run. When it is null, Glide uses the target's size, which for a no-argument
            // CustomTarget is the original image size.
            val requestBuilderWithSize =
                size?.let { requestBuilder.override(size.width, size.height) } ?: requestBuilder
            val requestBuilderWithCacheStrategy = if (!isCached) {
                requestBuilderWithSize.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            } else {
                requestBuilderWithSize
            }

            requestBuilderWithCacheStrategy.apply(RequestOptions.bitmapTransform(transformation))
                .listener(BlurredBitmapListener(uri, deferred))
                .into(BitmapClearTarget(deferred))

            return deferred.await()
        }

        /**
         * Scales down so that neither side exceeds 1000 while keeping the aspect ratio; sides
         * already within the bound pass through. For example, 2000x500 becomes 1000x250, and
         * 500x3000 skips the width step and becomes 166x1000, because toInt truncates the float
         * result.
         */
        fun clampToMaxSize(width: Int, height: Int): Pair<Int, Int> {
            val maxSize = 1000
            var resizeWidth = width
            var resizeHeight = height
            if (resizeWidth > maxSize) {
                resizeHeight = (maxSize / width.toFloat() * resizeHeight).toInt()
                resizeWidth = maxSize
            }
            // Runs after the width step, so it sees the already reduced height. For example,
            // 4000x3000 first becomes 1000x750, which then needs no second step.
            if (resizeHeight > maxSize) {
                resizeWidth = (maxSize / resizeHeight.toFloat() * resizeWidth).toInt()
                resizeHeight = maxSize
            }
            return Pair(resizeWidth, resizeHeight)
        }

        /**
         * Uses the same two-step scaling as clampToMaxSize with a 3840 bound and logs the input
         * and each step. For example, 7680x4320 becomes 3840x2160.
         */
        fun clampTo4K(width: Int, height: Int): Pair<Int, Int> {
            val maxSize = 3840
            var resizeWidth = width
            var resizeHeight = height
            Log.verbose("getResizeWidthHeight", "getResizeWidthHeight, width is $width, height is $height")
            if (resizeWidth > maxSize) {
                resizeHeight = (maxSize / width.toFloat() * resizeHeight).toInt()
                resizeWidth = maxSize
            }
            Log.verbose("getResizeWidthHeight", "1, newWidth is $resizeWidth, newHeight is $resizeHeight")
            if (resizeHeight > maxSize) {
                resizeWidth = (maxSize / resizeHeight.toFloat() * resizeWidth).toInt()
                resizeHeight = maxSize
            }
            Log.verbose("getResizeWidthHeight", "2, newWidth is $resizeWidth, newHeight is $resizeHeight")
            return Pair(resizeWidth, resizeHeight)
        }

        /**
         * Loads a URL with a crossfade, optionally at a fixed size. The watermark is drawn only
         * when both watermark and watermarkSize are given; in that case RESOURCE disk caching
         * stores the already watermarked result for reuse.
         */
        fun loadWatermarkedImage(
            imageView: ImageView,
            url: String,
            overrideSize: Size? = null,
            watermark: Watermark? = null,
            watermarkSize: WatermarkSize? = null
        ) {
            val picasso = Glide.with(imageView).load(url)
            val picassoWithSize = if (overrideSize != null) {
                picasso.override(overrideSize.width, overrideSize.height)
            } else {
                picasso
            }
            val glideWithTransition = picassoWithSize
                .transition(DrawableTransitionOptions.withCrossFade())
            val glide = if (watermark != null && watermarkSize != null) {
                glideWithTransition.transform(
                    WatermarkTransformation(watermark.text, watermarkSize.textSize)
                ).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            } else {
                glideWithTransition
            }
            glide.into(imageView)
        }

        /**
         * Loads a thumbnail URL into target as loadWatermarkedImage does; a null URL clears the
         * view, so a recycled cell does not keep the previous picture.
         */
        fun loadImage(
            source: String?,
            target: ImageView,
            size: Size? = null,
            watermark: Watermark? = null,
            watermarkSize: WatermarkSize? = null,
        ) {
            if (source == null) {
                Glide.with(target).clear(target)
                return
            }
            loadWatermarkedImage(target, source, size, watermark, watermarkSize)
        }

        // Draws only the watermark on a blank transparent bitmap of the given size
        fun loadBlankWatermark(
            imageView: ImageView,
            size: Size,
            watermark: Watermark,
            watermarkSize: WatermarkSize
        ) {
            // A new ARGB_8888 bitmap starts fully transparent, so only the drawn watermark shows
            // over whatever lies behind the view.
            val bitmap = Bitmap.createBitmap(
                size.width,
                size.height,
                Bitmap.Config.ARGB_8888
            )
            Glide.with(imageView)
                .load(bitmap)
                .transform(WatermarkTransformation(watermark.text, watermarkSize.textSize))
                .into(imageView)
        }

        /**
         * Loads the URL as a bitmap, optionally resized and watermarked, writes it as a JPEG at
         * quality 100 to a fixed file in the cache directory, and resumes with that File. Every
         * call writes the same path with append off, so a later call replaces the file an earlier
         * caller received.
         */
        suspend fun getWatermarkedImageFile(
            context: Context,
            url: String,
            watermark: Watermark? = null,
            watermarkSize: WatermarkSize? = null,
            overrideSize: Size? = null,
        ): File {
            return suspendCancellableCoroutine { cont ->
                val tag = "getWatermarkedImageForBIV"

                val bm = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .skipMemoryCache(true)

                val bmWithSize = if (overrideSize != null) {
                    bm.override(overrideSize.width, overrideSize.height)
                } else {
                    bm
                }

                val bmWithWatermark = if (watermark != null && watermarkSize != null) {
                    bmWithSize.transform(
                        WatermarkTransformation(watermark.text, watermarkSize.textSize)
                    )
                } else {
                    bmWithSize
                }

                val glide = if (watermark != null && watermarkSize != null) {
                    bmWithWatermark.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                } else {
                    bmWithWatermark
                }
                // Fixed name under context.cacheDir. createNewFile below does nothing if the file
                // already exists, and the stream then truncates it.
                val tempFile = "watermark_temp.jpg"

                class WatermarkFileTarget : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        try {
                            val file = File(context.cacheDir.path, tempFile)
                            file.createNewFile()
                            FileOutputStream(file, false).use {
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
                            }
                            // Resumes only after use has closed the stream, so the caller receives
                            // a fully written file.
                            cont.resume(file)
                        } catch (e: Exception) {
                            Log.errorWithThrowable(tag, "onResourceReady failed", e)
                            // Cancelling the continuation with an exception ends the suspended
                            // call with that failure instead of a File.
                            cont.cancel(Exception("getWatermarkedImageForBIV failed, onResourceReady"))
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        cont.cancel(Exception("getWatermarkedImageForBIV failed"))
                    }
                }

                // bitmapRequestListener logs and reports the failure, and because it returns
                // false, WatermarkFileTarget.onLoadFailed still runs and cancels the continuation.
                glide.listener(bitmapRequestListener).into(WatermarkFileTarget())
            }
        }

        /**
         * Keeps the aspect ratio at the given height. For example, 1920x1080 scaled to height 540
         * gives width 960. A zero or negative height throws IllegalCalcSizeArgumentException
         * before the division.
         */
        fun calcSizeForHeight(size: Size, targetHeight: Int): Size {
            if (size.height <= 0) {
                throw IllegalCalcSizeArgumentException("invalid height, size: ${size}, targetHeight: ${targetHeight}")
            }
            val ratio = size.width.toFloat() / size.height
            return Size((targetHeight * ratio).roundToInt(), targetHeight)
        }

        /**
         * Keeps the aspect ratio at the given width. For example, 1920x1080 scaled to width 480
         * gives height 270.
         */
        fun calcSizeForWidth(size: Size, targetWidth: Int): Size {
            if (size.width <= 0) {
                throw IllegalCalcSizeArgumentException("invalid width, size: ${size}, targetWidth: ${targetWidth}")
            }
            val ratio = size.width.toFloat() / size.height
            return Size(targetWidth, (targetWidth / ratio).roundToInt())
        }

        /**
         * Returns the largest size with the source aspect ratio that fits inside targetSize,
         * scaling up or down. A 0x0 target returns 0x0 at once, before size is checked. For
         * example, 400x200 (ratio 2) into 300x300 (ratio 1) is width-bound and gives 300x150,
         * while 200x400 is height-bound and gives 150x300.
         */
        fun calcFitSize(size: Size, targetSize: Size): Size {
            if (targetSize.width == 0 && targetSize.height == 0) {
                return Size(0, 0)
            }
            if (targetSize.width < 0 || targetSize.height < 0) {
                throw IllegalCalcSizeArgumentException("invalid targetSize, size: ${size}, targetSize: ${targetSize}")
            }
            if ((size.width == 0 && size.height == 0) || size.width < 0 || size.height < 0) {
                throw IllegalCalcSizeArgumentException("invalid size, size: ${size}, targetSize: ${targetSize}")
            }
            val ratio = size.width.toFloat() / size.height
            val targetRatio = targetSize.width.toFloat() / targetSize.height
            // When the float ratios are equal, targetSize is returned as is, so no rounding step
            // is applied.
            if (ratio == targetRatio) {
                return targetSize
            } else if (ratio > targetRatio) {
                return calcSizeForWidth(size, targetSize.width)
            } else {
                return calcSizeForHeight(size, targetSize.height)
            }
        }

        /**
         * Turns calcFitSize's argument exceptions into a logged warning and a null result; any
         * other exception still propagates.
         */
        fun calcFitSizeOrNull(size: Size, targetSize: Size): Size? {
            try {
                return calcFitSize(size, targetSize)
            } catch (e: IllegalCalcSizeArgumentException) {
                Log.warnWithThrowable(TAG, "calcFitSize failed", e)
            }
            return null
        }

        /**
         * Shrinks size to fit inside targetSize, keeping its ratio, but never enlarges it;
         * comparing the ratios decides which bound applies. For example, 800x400 into 400x400
         * gives 400x200, while 200x100 comes back unchanged.
         */
        fun scaleDownToFit(size: Size, targetSize: Size): Size {
            val ratio = size.width.toFloat() / size.height
            val targetRatio = targetSize.width.toFloat() / targetSize.height
            if (ratio >= targetRatio) {
                if (size.width > targetSize.width) {
                    val nw = targetSize.width
                    return Size(nw, (nw / ratio).roundToInt())
                }
            } else {
                if (size.height > targetSize.height) {
                    val nh = targetSize.height
                    return Size((nh * ratio).roundToInt(), nh)
                }
            }
            return size
        }

        /**
         * Loads the URL at full screen width, with a height taken from the source ratio,
         * center-cropped and crossfaded. A blank URL clears the view instead.
         */
        fun loadBlurredBackground(
            view: ImageView,
            url: String,
            size: Size,
            isBlurred: Boolean = false
        ) {
            // The ratio is height over width. For example, 1000x500 gives 0.5, so on a 1080px
            // screen the request is 1080x540. Missing dimensions fall back to 16/9, which gives a
            // portrait 1080x1920.
            val ratio = if (size.width > 0 && size.height > 0) {
                size.height.toFloat() / size.width.toFloat()
            } else {
                16F / 9F
            }
            // max with 1 keeps the override height positive when a very wide source would round it
            // to zero.
            val sz = Size(getFullWidthPx(), max((getFullWidthPx() * ratio).roundToInt(), 1))
            if (url.isNotBlank()) {
                val bm = Glide.with(view.context).load(url)
                    .override(sz.width, sz.height)
                    .centerCrop()
                if (isBlurred) {
                    bm.transform(BlurTransformation(64, 4))
                }
                bm.transition(DrawableTransitionOptions.withCrossFade())
                    .into(view)
            } else {
                Glide.with(view.context).clear(view)
            }
        }

        /**
         * Decodes the frame at frameTimeInMicroSec from the uri through Glide's frame option,
         * optionally resized. The bitmap, null or exception arrives through FrameBitmapTarget, as
         * in loadBitmap.
         */
        suspend fun getVideoFrame(
            context: Context,
            uri: Uri,
            frameTimeInMicroSec: Long,
            size: Size?
        ): Bitmap? {
            val deferred = CompletableDeferred<Bitmap?>()

            val requestOptions = RequestOptions().frame(frameTimeInMicroSec)
            val requestOptionsAddingSize = size?.let {
                requestOptions.override(it.width, it.height)
            } ?: requestOptions
            Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(requestOptionsAddingSize)
                .into(FrameBitmapTarget(deferred))

            return deferred.await()
        }

        /**
         * Follows the same completion rules as BitmapLoadTarget and is used for video frame
         * requests.
         */
        class FrameBitmapTarget(private val deferred: CompletableDeferred<Bitmap?>) :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                deferred.complete(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                if (!deferred.isCompleted) {
                    deferred.complete(null)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                deferred.completeExceptionally(Exception("failed to load"))
            }
        }

        /**
         * Loads a bitmap at exactly width by height, optionally circle-cropped, bypassing both
         * caches, and suspends until BitmapResultTarget completes the deferred.
         */
        suspend fun loadThumbnail(
            context: Context,
            uri: Uri,
            width: Int,
            height: Int,
            isCircleCrop: Boolean = false
        ): Bitmap? {
            val deferred = CompletableDeferred<Bitmap?>()
            Glide.with(context)
                .asBitmap()
                .load(uri)
                .override(width, height)
                .apply {
                    if (isCircleCrop) {
                        this.apply(circleCropTransform())
                    }
                }
                .skipMemoryCache(true)
                .diskCacheStrategy(
                    DiskCacheStrategy.NONE
                )
                .into(BitmapResultTarget(deferred))
            return deferred.await()
        }

        /**
         * Picks the override size from imageType relative to screen width, or a profile-sized
         * square when imageType is null, then center-crops. For example, on a 1080px screen
         * IMAGE_BANNER_LARGE is 1080x1440, IMAGE_BANNER_SMALL is 1080x360 and PROFILE_RECT is
         * 540x540. A null URL clears the view.
         */
        fun loadExploreImage(
            view: ImageView,
            url: String?,
            imageType: ExploreImageType? = null,
            listener: RequestListener<Drawable>? = null
        ) {
            val size = if(imageType != null) {
                when (imageType) {
                    ExploreImageType.BIG_BANNER -> Size(getFullWidthPx(), getFullWidthPx())
                    ExploreImageType.IMAGE_BANNER_LARGE -> Size(
                        getFullWidthPx(),
                        getFullWidthPx() / 3 * 4
                    )

                    ExploreImageType.IMAGE_BANNER_SMALL -> Size(
                        getFullWidthPx(),
                        getFullWidthPx() / 3
                    )

                    ExploreImageType.PROFILE_RECT -> Size(getFullWidthPx() / 2, getFullWidthPx() / 2)
                }
            } else {
                Size(getProfileSizePx(), getProfileSizePx())
            }

            if (url != null) {
                Glide.with(view)
                    .load(url)
                    .override(size.width, size.height)
                    .centerCrop()
                    .listener(listener)
                    .into(view)
            } else {
                Glide.with(view).clear(view)
            }
        }

        /**
         * Builds a bitmap transformation list from scaleType (center crop or fit center) plus an
         * optional watermark, then loads with a crossfade and drawableRequestListener. Watermarked
         * results use RESOURCE disk caching, so the transformed bitmap is what gets stored.
         */
        fun loadPostMediaImage(
            imageView: ImageView,
            url: String,
            scaleType: PostMediaListItemScaleType,
            watermark: Watermark? = null,
            watermarkSize: WatermarkSize? = null,
        ) {
            AppLogger.forTag(TAG).debug("loadPostMediaImage, url: $url")

            val bm = Glide.with(imageView).load(url)
            val transformations = mutableListOf<Transformation<Bitmap>>()
            when (scaleType) {
                PostMediaListItemScaleType.CROP -> transformations.add(CenterCrop())
                PostMediaListItemScaleType.FIT -> transformations.add(FitCenter())
                else -> {} // do nothing
            }
            // The watermark is added after the scale step, so it is placed on the final cropped or
            // fitted bitmap.
            if (watermark != null && watermarkSize != null) {
                transformations.add(
                    WatermarkTransformation(watermark.text, watermarkSize.textSize)
                )
            }
            val bmWithTransformations = bm.apply(
                bitmapTransform(
                    MultiTransformation(
                        transformations
                    )
                )
            )

            val glide = if (watermark != null && watermarkSize != null) {
                bmWithTransformations.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            } else {
                bmWithTransformations
            }

            glide.transition(DrawableTransitionOptions.withCrossFade())
                .listener(drawableRequestListener)
                .into(imageView)
        }

        /**
         * Loads a chat image with a progress placeholder and ic_no_image on error. A blank URL
         * returns without touching the view, which keeps whatever it was already showing.
         */
        fun loadChatContentsImage(
            url: String,
            view: ImageView,
            size: Size? = null,
            blur: Boolean = false,
            blurRadius: Int = 3,
            watermark: Watermark? = null,
            watermarkSize: WatermarkSize? = null
        ) {
            Log.info(TAG, "loadChatContentsImageInto, url: $url, size: $size")

            if (url.isBlank()) {
                return
            }
            val bm1 = Glide.with(view)
                .load(url)
                .placeholder(CircularProgressLayerDrawable(view.context))

            // Bounds the image to a square half the shorter screen side. For example, fitSize 1080
            // gives 540, so a 2000x1000 source is overridden to 540x270. An invalid size makes
            // calcFitSizeOrNull return null, and the request then keeps its default size.
            val x = fitSize / 2
            val targetSize = if (size != null) {
                calcFitSizeOrNull(size, Size(x, x))
            } else {
                null
            }

            val bm2 = if (targetSize != null) {
                bm1.override(targetSize.width, targetSize.height)
            } else {
                bm1
            }
            // Blur is added before the watermark, so the watermark stays sharp on a blurred image.
            val transformations = mutableListOf<Transformation<Bitmap>>()
            if (blur) {
                transformations.add(BlurTransformation(blurRadius))
            }
            if (watermark != null && watermarkSize != null) {
                transformations.add(
                    WatermarkTransformation(watermark.text, watermarkSize.textSize)
                )
            }
            // The MultiTransformation is built only when at least one transformation was
            // requested.
            val bm3 = if (transformations.isNotEmpty()) {
                bm2.apply(
                    bitmapTransform(
                        MultiTransformation(
                            transformations
                        )
                    )
                )
            } else {
                bm2
            }
            bm3
                .apply {
                    if (watermark != null && watermarkSize != null) {
                        this.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    } else {
                        this
                    }
                }
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(drawableRequestListener)
                .error(R.drawable.ic_no_image)
                .into(view)
        }


        /**
         * Loads the whole bitmap just to read its width and height. A no-argument CustomTarget
         * asks for the original size, so these are the image's own dimensions. A failure cancels
         * the continuation with an exception.
         */
        suspend fun getRemoteImageSize(context: Context, url: String): Size {
            val tag = "getRemoteImageSize"
            return suspendCancellableCoroutine {
                class SizeTarget : CustomTarget<Bitmap>() {

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                        try {
                            it.resume(
                                Size(
                                    resource.width,
                                    resource.height
                                )
                            )
                        } catch (e: Exception) {
                            Log.errorWithThrowable(tag, "onResourceReady failed", e)
                            it.cancel(Exception("getRemoteImageSize failed, onResourceReady"))
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        it.cancel(Exception("getRemoteImageSize failed"))
                    }
                }
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .listener(bitmapRequestListener)
                    .into(SizeTarget())
            }
        }

        /**
         * Writes the delivered bitmap as a JPEG at quality 100 into a uniquely named temp file and
         * reports its absolute path with the bitmap size. Without filePath it uses
         * cacheDir/tmp/audio/thumbnail and creates that folder when it is missing.
         */
        class FileSavingTarget(
            private val filePath: String?,
            private val context: Context,
            private val onReady: (path: String, w: Int, h: Int) -> Unit,
            private val onFailed: (() -> Unit)?
        ) : CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val targetFilePath =
                    (filePath?.let { File(it) } ?: context.cacheDir.resolve("tmp/audio/thumbnail")).apply {
                        if (!exists()) mkdirs()
                    }
                // createTempFile adds a unique part to the name, so repeated saves into one folder
                // do not overwrite each other.
                val file = File.createTempFile("audio_thumbnail_", ".jpg", targetFilePath)
                FileOutputStream(file).apply {
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, this)
                    flush()
                    close()
                }
                onReady(file.absolutePath, resource.width, resource.height)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onFailed?.invoke()
            }
        }

        /**
         * Uses the same default 16:9 sizing as loadImage. The bitmap is center-cropped to w by h
         * before FileSavingTarget saves it, so the reported size is w by h.
         */
        fun loadImageToFile(
            context: Context,
            url: String,
            width: Int? = null,
            height: Int? = null,
            filePath: String? = null,
            onResourceReady: (path: String, w: Int, h: Int) -> Unit,
            onLoadFailed: (() -> Unit)? = null
        ) {
            val (w, h) = if (width != null && height != null) {
                Pair(width, height)
            } else {
                Pair(getFullWidthPx(), getFullWidthPx() / 16 * 9)
            }

            Glide.with(context)
                .asBitmap()
                .load(url)
                .override(w, h)
                .centerCrop()
                .into(FileSavingTarget(filePath, context, onResourceReady, onLoadFailed))
        }

        /**
         * Scales size down to fit within the view's maxWidth and maxHeight, treating a
         * non-positive max as no limit, and writes the result into the existing layoutParams. For
         * example, maxWidth 500, no maxHeight and size 1000x500 give scaleX 0.5 and scaleY 1, so
         * the params become 500x250. A size already within bounds keeps scale 1.
         */
        fun fitImageView(view: ImageView, size: Size) {
            val scaleX = if (view.maxWidth > 0) {
                min(view.maxWidth, size.width) / (size.width * 1f)
            } else {
                1f
            }
            val scaleY = if (view.maxHeight > 0) {
                min(view.maxHeight, size.height) / (size.height * 1f)
            } else {
                1f
            }
            // The smaller scale is applied to both axes so the aspect ratio is kept, and floor
            // rounds down so that neither side exceeds its bound.
            val scale = min(scaleX, scaleY)
            view.layoutParams.let {
                it.width = floor(size.width * scale).toInt()
                it.height = floor(size.height * scale).toInt()
            }
            val w = view.layoutParams.width
            val h = view.layoutParams.height
            Log.verbose(TAG, "fitImageView($scale, ${size}, ${w}, ${h})")
        }
    }
}
