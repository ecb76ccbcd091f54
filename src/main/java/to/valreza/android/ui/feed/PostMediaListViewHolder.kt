/*
 * Shows one attachment of a post as a list cell: a thumbnail, a badge for non-image media, and a
 * tap that opens the post's media slider. bind loads the thumbnail first, then sets the badge and
 * the click listener for the current item. loadThumbnail picks the image source by attachment type
 * and clears the view when there is none, so a recycled cell never keeps the previous item's
 * picture. openMedia sits in the companion, so it can be called without a holder instance.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.databinding.ItemPostMediaListBinding
import to.valreza.android.model.PostAttachment
import to.valreza.android.model.PostAttachmentType
import to.valreza.android.model.PostMediaListItem
import to.valreza.android.model.WatermarkSize
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

class PostMediaListViewHolder(lifecycleOwner: LifecycleOwner, val binding: ItemPostMediaListBinding) : LifecycleViewHolder(lifecycleOwner, binding.root) {
    companion object {
        fun openMedia(
            media: PostAttachment,
            context: Context,
            item: PostMediaListItem,
            position: Int,
            view: View?
        ) {
            // Only the attachment's own url gates opening, so a video or audio item with a
            // thumbnail but no url does not react to taps.
            if (media.url == null) return

            val utils = IntentUtils.getInstance()
            // The slider is opened for the whole post, starting at the tapped position.
            context.startActivity(utils.getPostMediaSliderIntent(context, item.postId, position))
        }
    }

    fun bind(item: PostMediaListItem, position: Int) {
        val context = binding.root.context
        val media = item.media

        loadThumbnail(item)
        // Any non-image type, meaning video or audio, shows the play badge over the thumbnail.
        binding.videoIcon.visibility = when (media.type) {
            PostAttachmentType.IMAGE -> View.GONE
            else -> View.VISIBLE
        }

        // The listener captures this bind's item and position, so it is replaced on every rebind.
        binding.thumbnailImage.setOnClickListener { view -> openMedia(media, context, item, position, view) }
    }

    fun loadThumbnail(item: PostMediaListItem) {
        val context = binding.root.context
        val imageView = binding.thumbnailImage
        val media = item.media
        val watermark = item.watermark
        val padding = ValrezaGlide.defaultPaddingPx(context)
        // The watermark is sized from the default padding in pixels for this context.
        val watermarkSize = WatermarkSize(padding)

        // Images use their own url, while video and audio use a separate thumbnail url.
        val url = when (media.type) {
            PostAttachmentType.IMAGE -> media.url
            PostAttachmentType.VIDEO, PostAttachmentType.AUDIO -> media.thumbnailUrl
        }
        if (url != null) {
            ValrezaGlide.loadPostMediaImage(imageView, url, item.scaleType, watermark, watermarkSize)
        } else {
            // Clearing cancels any pending load into this view.
            Glide.with(imageView).clear(imageView)
        }
    }
}
