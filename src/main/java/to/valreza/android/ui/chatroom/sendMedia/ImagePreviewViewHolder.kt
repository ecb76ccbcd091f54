/*
 * Previews an image attachment by loading its URI with Glide at full-screen size. The memory cache
 * is skipped and only the source data is cached on disk, so large previews stay out of memory
 * caching. release has no work here.
 */
package to.valreza.android.ui.chatroom.sendMedia

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemSendMediaPreviewImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import to.valreza.android.ui.model.sendMediaConfig.SendMediaInfo
import to.valreza.android.utils.ValrezaGlide

class ImagePreviewViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: ItemSendMediaPreviewImageBinding,
) : SendMediaPreviewViewHolder(lifecycleOwner, binding.root) {

    override fun bind(media: SendMediaInfo) {
        Glide.with(binding.root.context)
            .load(media.media.uri)
            .override(ValrezaGlide.getFullscreenSizePx())
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(binding.imagePreview)
    }

    override fun release() {

    }
}
