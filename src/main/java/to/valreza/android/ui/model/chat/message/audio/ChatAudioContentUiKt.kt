/*
 * Loads the thumbnail for chat audio content into an ImageView, branching on the sealed type:
 * Remote content uses ValrezaGlide with its thumbnail URL and watermark, or a bundled drawable when
 * the URL is missing.
 */
@file:JvmName("ChatAudioContentUiKt")

package to.valreza.android.ui.model.chat.message.audio

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.R
import to.valreza.android.model.WatermarkSize
import to.valreza.android.utils.ValrezaGlide

fun ChatAudioContentUi.loadThumbnail(imageView: ImageView) {
    val context = imageView.context

    when (this) {
        is ChatAudioContentUi.Remote -> {
            val url = thumbnail?.url
            if (url != null) {
                // Size is null without a watermark; otherwise it is 90% of the default padding.
                val size = this.watermark?.let { WatermarkSize(ValrezaGlide.defaultPaddingPx(context) * 0.9f) }

                ValrezaGlide.loadWatermarkedImage(
                    url = url,
                    imageView = imageView,
                    watermark = watermark,
                    watermarkSize = size
                )
            } else {
                // Without a thumbnail URL, the bundled bg_voice_message drawable is shown instead.
                Glide.with(context)
                    .load(context.getDrawable(R.drawable.bg_voice_message))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }
        }

        is ChatAudioContentUi.Local -> {
            // Local content has no thumbnail, so any Glide request on the view is cancelled and
            // its image cleared.
            Glide.with(imageView)
                .clear(imageView)
        }
    }
}
