/*
 * Common base for the explore post holders, giving each one image loader that either loads a
 * watermarked thumbnail or clears the view when there is no url.
 */
package to.valreza.android.ui.search

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import to.valreza.android.model.Watermark
import to.valreza.android.model.WatermarkSize
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

abstract class SearchHomeListPostViewHolder(
    lifecycleOwner: LifecycleOwner, itemView: View
) : LifecycleViewHolder(lifecycleOwner, itemView) {

    fun loadImage(imageView: ImageView, url: String?, watermark: Watermark?) {
        val context = itemView.context
        if (url != null) {
            // The watermark is sized at 90% of the default padding, so a padding of 20 px gives a
            // size of 18f. With no watermark the size stays null.
            val size: WatermarkSize? = if (watermark != null) {
                val px = ValrezaGlide.defaultPaddingPx(context)
                WatermarkSize(px * 0.9f)
            } else null

            ValrezaGlide.loadWatermarkedImage(imageView, url, watermark = watermark, watermarkSize = size)
        } else {
            // No image: cancel any pending load and clear the view
            Glide.with(imageView).clear(imageView)
        }
    }
}
