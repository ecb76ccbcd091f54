/*
 * Binds one picked image in the write-post upload list. It loads the item's uri as a thumbnail and
 * wires the delete button to remove the item at its position.
 */
package to.valreza.android.ui.feed.editor

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemWritePostUploadListImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import to.valreza.android.model.PostEditorUploadListItem
import to.valreza.android.utils.ValrezaGlide

class WritePostUploadListImageViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemWritePostUploadListImageBinding
) : WritePostUploadListItemViewHolder(lifecycleOwner, binding.root) {


    companion object {
        private const val TAG = "WritePostUploadListImageVH"
    }


    override fun bind(
        item: PostEditorUploadListItem.WritePostListItem,
        position: Int,
        eventListener: WritePostMediaListener
    ) {
        val context = binding.root.context
        // When uri is null, any earlier load is cancelled and thumbnailImage is cleared. Both
        // caches are skipped, so the image is decoded from the uri again on every bind.
        item.uri?.let {
            Glide.with(context)
                .load(it)
                .override(ValrezaGlide.getThumbSize())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.thumbnailImage)
        } ?: run {
            Glide.with(context).clear(binding.thumbnailImage)
            binding.thumbnailImage.setImageDrawable(null)
        }
        binding.deleteButton.setOnClickListener {
            // The position is the value captured at bind time, so the listener receives the index
            // the row had when it was last bound.
            eventListener.onRemoveMedia(position)
        }
    }
}
