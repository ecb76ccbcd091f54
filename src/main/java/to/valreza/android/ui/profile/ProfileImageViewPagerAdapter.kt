/*
 * Feeds a pager of zoomable profile images: submitList diffs a new list against items by media URL
 * and dispatches the changes, and bindItem hands each item and the shared view model to its
 * ViewHolder. The holder shows a loading layout and registers a loader callback that sets zoom
 * limits once the image file is ready. It then launches a coroutine that shows either a
 * watermarked local file or the raw URL. Recycling cancels the load and recycles the zoom view, so
 * a reused holder starts clean.
 */
package to.valreza.android.ui.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.GlideImageViewFactory
import com.davemorrissey.labs.subscaleview.decoder.CompatDecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder
import app.databinding.ProfileImageItemBinding
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.max
import to.valreza.android.model.ProfileImageMediaListItem
import to.valreza.android.model.WatermarkSize
import to.valreza.android.utils.LifecycleAdapter
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class ProfileImageViewPagerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ProfileImageViewPagerViewModel,
) : LifecycleAdapter<ProfileImageViewPagerAdapter.ViewHolder>() {
    /**
     * Read by every adapter callback. submitList replaces it just before dispatching the diff, so
     * the diff is computed against the list the adapter last reported.
     */
    var items: List<ProfileImageMediaListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: ViewHolder, position: Int) {
        // A position outside the list skips binding, and the holder keeps whatever it showed
        // before.
        items.getOrNull(position)?.let {
            holder.bind(it, vm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProfileImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(lifecycleOwner, binding)
    }

    /**
     * The pending load is cancelled and the zoom view recycled before super, so a reused holder
     * cannot receive a late callback or bitmap for the previous URL.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.imageView.apply {
            cancel()
            ssiv?.recycle()
        }
        super.onViewRecycled(holder)
    }

    fun submitList(list: List<ProfileImageMediaListItem>) {
        // The diff runs synchronously on the calling thread. items must be swapped before
        // dispatchUpdatesTo, because the rebinds it triggers read positions from items.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(items, list))
        items = list
        result.dispatchUpdatesTo(this)
    }

    internal class DiffUtilCallback(
        private val oldList: List<ProfileImageMediaListItem>,
        private val newList: List<ProfileImageMediaListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        /**
         * Both checks compare only media.url. An item whose watermark or dimensions change but
         * whose URL stays the same produces no update and is not rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].media.url == newList[newItemPosition].media.url

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].media.url == newList[newItemPosition].media.url
    }

    class ViewHolder(
        lifecycleOwner: LifecycleOwner,
        val binding: ProfileImageItemBinding
    ) : LifecycleViewHolder(lifecycleOwner, binding.root) {
        companion object {
            const val TAG = "ProfileImageVpVH"
        }

        fun bind(item: ProfileImageMediaListItem, vm: ProfileImageViewPagerViewModel) {
            val context = binding.root.context
            val media = item.media
            // Stays visible until the loader callback hides it in onSuccess or onFail.
            binding.loadingLayout.visibility = View.VISIBLE

            binding.imageView.apply {
                setImageViewFactory(GlideImageViewFactory())
                setInitScaleType(2)
                setImageLoaderCallback(object : ImageLoader.Callback {
                    override fun onCacheHit(imageType: Int, image: File?) = Unit
                    override fun onCacheMiss(imageType: Int, image: File?) = Unit
                    override fun onStart() = Unit
                    override fun onFinish() = Unit
                    override fun onProgress(progress: Int) = Unit
                    override fun onSuccess(image: File?) {
                        // The width comes from the media metadata when present; otherwise it is
                        // read from the header of the downloaded file.
                        val imageWidth = media.width ?: image?.fileWidth
                        val maxScale = imageWidth?.maxScaleOf()
                        // Double-tap zoom goes to half the maximum scale, for example 0.54 when
                        // maxScale is 1.08.
                        val minScale = maxScale?.let { it / 2 }
                        ssiv?.apply {
                            // Both whole-image and tiled region decoding are set to ARGB_8888
                            // bitmaps.
                            setBitmapDecoderFactory(
                                CompatDecoderFactory(SkiaImageDecoder::class.java, Bitmap.Config.ARGB_8888)
                            )
                            setRegionDecoderFactory(
                                CompatDecoderFactory(SkiaImageRegionDecoder::class.java, Bitmap.Config.ARGB_8888)
                            )
                            maxScale?.let(::setMaxScale)
                            minScale?.let(::setDoubleTapZoomScale)
                            setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
                                override fun onReady() = Unit
                                override fun onImageLoaded() {
                                    Log.info(getTag(this), "onImageLoaded, imageUrl: ${media.url}, imageWidth: $imageWidth, maxScale: $maxScale")
                                }

                                override fun onImageLoadError(e: Exception?) = Unit
                                override fun onPreviewLoadError(e: Exception?) = Unit
                                override fun onPreviewReleased() = Unit
                                override fun onTileLoadError(e: Exception?) = Unit
                            })
                        }
                        binding.loadingLayout.visibility = View.GONE
                    }

                    override fun onFail(error: Exception?) {
                        Log.errorWithThrowable(getTag(this), "image load failed, imageUrl: ${media.url}", error)
                        binding.loadingLayout.visibility = View.GONE
                    }
                }
                )
                // A tap toggles visibility state in the view model that all pages share.
                setOnClickListener {
                    Log.debug(getTag(this), "onClick BigImageView")
                    vm.toggleVisible()
                }
            }


            lifecycleScope.valrezaLaunch {
                try {
                    val watermark = item.watermark
                    // A size exists only when both dimensions are known, and the watermark path
                    // runs only with both a watermark and a size.
                    val imageSize = if (media.width != null && media.height != null) Size(media.width, media.height) else null
                    if (watermark != null && imageSize != null) {
                        // The image is fitted within 3840 by 3840, then that size is fitted to the
                        // screen. If the scaled width is 3840 and the screen-fit width is 1080,
                        // the default padding is multiplied by about 3.56.
                        val scaledImageSize = ValrezaGlide.scaleDownToFit(imageSize, Size(3840, 3840))
                        val screenSize = ValrezaGlide.calcFitSize(scaledImageSize, ValrezaGlide.getScreenSize())
                        // Scale the on-screen padding up to the size of the decoded image
                        val padding = ValrezaGlide.defaultPaddingPx(context) * (scaledImageSize.width.toFloat() / screenSize.width)
                        val watermarkSize = WatermarkSize(padding)
                        // scaledImageSize is passed only when the fit changed the size; otherwise
                        // null is passed.
                        val watermarkedImageFile = ValrezaGlide.getWatermarkedImageFile(
                            context = context,
                            url = media.url,
                            watermark = watermark,
                            watermarkSize = watermarkSize,
                            overrideSize = if (imageSize != scaledImageSize) scaledImageSize else null,
                        )
                        binding.imageView.showImage(Uri.fromFile(watermarkedImageFile))
                    } else {
                        // Without a watermark or without both dimensions, the remote URL is handed
                        // to the view unchanged.
                        binding.imageView.showImage(Uri.parse(media.url))
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Log.errorWithThrowable(getTag(this), "failed to show watermarkedImage on BIV", e)
                    ValrezaSentry.capture(e)
                    binding.loadingLayout.visibility = View.GONE
                }
            }
        }

        /**
         * The result is four times the ratio of screen width to image width, but never below 1.
         * With a 1080 px screen, a 4000 px image gives 1.08 and a 540 px image gives 8. Any
         * failure while reading the display returns null, which leaves the zoom view's default
         * maximum scale in place.
         */
        private fun Int.maxScaleOf(): Float? {
            val context = binding.root.context
            return try {
                val displayMetrics = DisplayMetrics()
                val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                max(displayMetrics.widthPixels.toFloat() / this * 4, 1f)
            } catch (e: Exception) {
                Log.debugWithThrowable(getTag(this@ViewHolder), "calcMaxScale failed", e)
                ValrezaSentry.capture(e)
                null
            }
        }

        /**
         * inJustDecodeBounds makes decodeFile read only the header and fill outWidth without
         * allocating pixel memory. An exception is logged and yields null.
         */
        private val File.fileWidth: Int?
            get() {
                return try {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(absolutePath, options)
                    options.outWidth.takeIf { it > 0 }
                } catch (e: Exception) {
                    Log.debugWithThrowable(getTag(this@ViewHolder), "getFileWidth failed", e)
                    ValrezaSentry.capture(e)
                    null
                }
            }


    }
}
