/*
 * Image slides of the post media slider. ImageLoaderCallback follows a BigImageView load: once
 * the image is shown it sets the zoom limit the fragment computed, and on success or failure it
 * clears the page's playback request so the loading indicator goes away. showPostMediaOfImageType
 * shows the image: watermarked into a cached file when the slide carries a watermark (large images
 * scaled down to 4K first, padding scaled to the on-screen size), the plain URL otherwise.
 */
package to.valreza.android.ui.feed

import android.net.Uri
import android.util.Size
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentItemPostMediaSliderBinding
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import to.valreza.android.model.PostAttachment
import to.valreza.android.model.PostMediaSliderListItem
import to.valreza.android.model.WatermarkSize
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.getTag

class ImageLoaderCallback(
    private val imageView: BigImageView,
    private val fragment: PostMediaSliderItemFragment,
    private val maxScale: Float,
    private val media: PostAttachment,
) : ImageLoader.Callback {
    // The same instance the fragment holds: its viewModels() uses this store and factory.
    private val itemViewModel: PostMediaSliderItemViewModel
        get() = ViewModelProvider(fragment, PostMediaSliderItemViewModelFactory(fragment))[PostMediaSliderItemViewModel::class.java]

    override fun onCacheHit(imageType: Int, image: File?) = Unit
    override fun onCacheMiss(imageType: Int, image: File?) = Unit
    override fun onStart() = Unit
    override fun onProgress(progress: Int) = Unit
    override fun onFinish() = Unit

    override fun onSuccess(image: File?) {
        imageView.ssiv?.maxScale = maxScale
        itemViewModel.isPlaybackRequested.value = false
    }

    override fun onFail(error: Exception?) {
        Log.errorWithThrowable(getTag(fragment), "image load failed, imageUrl: ${media.url}", error)
        itemViewModel.isPlaybackRequested.value = false
    }
}

suspend fun FragmentItemPostMediaSliderBinding.showPostMediaOfImageType(
    item: PostMediaSliderListItem,
    width: Int,
    height: Int,
    fragment: PostMediaSliderItemFragment,
    media: PostAttachment,
) {
    val url = media.url ?: return
    val watermark = item.watermark
    try {
        if (watermark == null || width <= 0 || height <= 0) {
            imageView.showImage(Uri.parse(url))
            return
        }
        val fullSize = Size(width, height)
        val (limitedWidth, limitedHeight) = ValrezaGlide.clampTo4K(width, height)
        val limitedSize = Size(limitedWidth, limitedHeight)
        val fitSize = ValrezaGlide.calcFitSize(limitedSize, ValrezaGlide.screenSize)
        val watermarkSize = WatermarkSize(
            ValrezaGlide.defaultPaddingPx(fragment.requireContext()) * (limitedSize.width.toFloat() / fitSize.width)
        )
        val watermarkedFile = ValrezaGlide.getWatermarkedImageFile(
            fragment.requireContext(), url, watermark, watermarkSize,
            if (fullSize != limitedSize) limitedSize else null
        )
        imageView.showImage(Uri.fromFile(watermarkedFile))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.errorWithThrowable(getTag(fragment), "failed to show watermarked image", e)
        ValrezaSentry.capture(e)
        ViewModelProvider(fragment, PostMediaSliderItemViewModelFactory(fragment))[PostMediaSliderItemViewModel::class.java]
            .isPlaybackRequested.value = false
    }
}
