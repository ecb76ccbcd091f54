/*
 * Applies the chosen background to both the main background view and the configuration preview, so
 * the two always show the same thing. Remote images load by URL and local ones by URI string, each
 * with its stated width and height. Anything else clears both views.
 */
package to.valreza.android.ui.live

import android.util.Size
import com.bumptech.glide.Glide
import to.valreza.android.model.LiveCastBackgroundImage
import to.valreza.android.utils.ValrezaGlide

internal class LiveCastBackgroundImageUpdater(
    private val activity: LiveCastActivity,
) {
    /**
     * Takes Any? so that null and an unrecognised type both mean no background.
     */
    fun update(image: Any?) {
        val imageViews =
            arrayOf(
                activity.binding.backgroundImageView,
                activity.binding.backgroundImageConfigPreviewImageView,
            )
        imageViews.forEach { imageView ->
            when (image) {
                is LiveCastBackgroundImage.Remote -> {
                    ValrezaGlide.loadImage(imageView, image.url, image.width, image.height)
                }
                is LiveCastBackgroundImage.Local -> {
                    ValrezaGlide.loadImage(imageView, image.uri.toString(), image.width, image.height)
                }
                else -> {
                    // No background selected: drop whatever image was loaded before
                    Glide.with(activity).clear(imageView)
                }
            }
        }
    }
}
