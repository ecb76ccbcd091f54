/*
 * Shows a video row in the write-post upload list with a thumbnail of its uri and a delete button
 * that reports the row's index to the event listener.
 */
package to.valreza.android.ui.feed.editor

import androidx.lifecycle.LifecycleOwner
import app.databinding.WritePostUploadVideoItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import to.valreza.android.model.PostEditorUploadListItem
import to.valreza.android.utils.ValrezaGlide

class WritePostUploadListVideoViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: WritePostUploadVideoItemBinding
) : WritePostUploadListItemViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val logTag = "WritePostUploadListVideoVH"
    }

    override fun bind(
        item: PostEditorUploadListItem.WritePostListItem,
        position: Int,
        eventListener: WritePostMediaListener
    ) {
        val context = binding.root.context

        // When uri is null, any earlier load is cancelled and thumbnailImage is cleared.
        item.uri?.let {
            Glide.with(context)
                .load(it)
                .apply(ValrezaGlide.thumbnailOptions())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .thumbnail(0.1F)
                .into(binding.thumbnailImage)
        } ?: run {
            Glide.with(context).clear(binding.thumbnailImage)
            binding.thumbnailImage.setImageDrawable(null)
        }

        // The click reports the position captured at bind time, so rows have to be rebound after a
        // removal for later clicks to point at the right item.
        binding.deleteButton.setOnClickListener {
            eventListener.onRemoveMedia(position)
        }
    }
}
