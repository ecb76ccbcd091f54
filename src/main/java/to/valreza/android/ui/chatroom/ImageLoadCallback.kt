/*
 * Receives the outcome of an image load for one chat media item and prepares the subsampling image
 * view that shows it. On success it sets ARGB_8888 decoders, the maximum zoom and the zoom toggle,
 * and defers the double-tap scale until the view reports the image as loaded. Both success and
 * failure log the message id and URL, then clear the activity view model's imageLoading flag, so a
 * loading indicator bound to it never stays on after a result. Start, progress, finish and cache
 * callbacks are no-ops.
 */
package to.valreza.android.ui.chatroom

import android.graphics.Bitmap
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.davemorrissey.labs.subscaleview.decoder.CompatDecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder
import com.github.piasy.biv.loader.ImageLoader
import java.io.File
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.model.ImageData
import to.valreza.android.ui.common.ValrezaImageView
import to.valreza.android.utils.Log

class ImageLoadCallback(
    private val item: ChatMediaItem,
    private val data: ImageData,
    private val maxScale: Float,
    private val view: ValrezaImageView,
    private val fragment: DmChatRoomAlbumItemFragment,
    private val zoomEnabled: Boolean
) : ImageLoader.Callback {
    override fun onStart() {
    }

    override fun onProgress(progress: Int) {
    }

    override fun onSuccess(image: File?) {
        Log.info("DmChatRoomAlbumItem",
            "image load success, messageId: ${item.msgId}, " +
                    "imageUrl: ${data.url}, maxScale: $maxScale")
        // If the view has no subsampling view, configuration is skipped, but the loading flag
        // below is still cleared.
        val ssiv = view.ssiv
        if (ssiv != null) {
            // Both the full-image decoder and the tile decoder use ARGB_8888, so whole and tiled
            // rendering keep the same colour depth.
            ssiv.setBitmapDecoderFactory(CompatDecoderFactory(SkiaImageDecoder::class.java, Bitmap.Config.ARGB_8888))
            ssiv.setRegionDecoderFactory(CompatDecoderFactory(SkiaImageRegionDecoder::class.java, Bitmap.Config.ARGB_8888))
            ssiv.setMaxScale(maxScale)
            // Double-tap zooms to half of the maximum scale once the image is loaded
            ssiv.setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
                override fun onReady() {
                }

                override fun onImageLoaded() {
                    // Worked example: with maxScale 4.0, a double tap zooms to 2.0. This is set
                    // only after the image has loaded.
                    ssiv.setDoubleTapZoomScale(maxScale / 2)
                }

                override fun onPreviewLoadError(e: Exception?) {
                }

                override fun onImageLoadError(e: Exception?) {
                }

                override fun onTileLoadError(e: Exception?) {
                }

                override fun onPreviewReleased() {
                }
            })
            // When zoom is disabled, the max and double-tap scales set here have no visible
            // effect.
            ssiv.setZoomEnabled(zoomEnabled)
        }
        fragment.activityViewModel.imageLoading.value = false
    }

    override fun onFail(error: Exception?) {
        Log.errorWithThrowable("DmChatRoomAlbumItem",
            "image load failed, messageId: ${item.msgId}, imageUrl: ${data.url}", error)
        // Failure clears the same flag as success, so the UI leaves its loading state on either
        // path.
        fragment.activityViewModel.imageLoading.value = false
    }

    override fun onFinish() {
    }

    override fun onCacheMiss(imageType: Int, image: File?) {
    }

    override fun onCacheHit(imageType: Int, image: File?) {
    }
}
