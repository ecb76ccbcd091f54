/*
 * Binds one row of the edit-post upload list. It loads the item's url as a thumbnail with Glide,
 * shows the video icon only for MEDIA_VIDEO items, and forwards any tap on the row to the
 * listener. Each bind replaces the click listener, so a recycled holder reports taps only to the
 * latest listener.
 */
package to.valreza.android.ui.feed.editor

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.EditPostUploadListItemBinding
import com.bumptech.glide.Glide
import to.valreza.android.model.EditPostUploadListItemType
import to.valreza.android.model.PostEditorUploadListItem
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

class EditPostUploadListItemViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: EditPostUploadListItemBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val TAG = "WritePostUploadListVH"
    }

    fun bind(item: PostEditorUploadListItem.EditPostListItem, eventListener: EditPostEventListener) {
        val root = binding.root
        // The thumbnail is requested at half of ValrezaGlide.getThumbSize(); if that returned 300,
        // Glide would load a 150-pixel image.
        Glide.with(root).load(item.url).override(ValrezaGlide.getThumbSize() / 2).into(binding.thumbnailImage)
        binding.videoIcon.visibility = when (item.type) {
            EditPostUploadListItemType.MEDIA_VIDEO -> View.VISIBLE
            else -> View.GONE
        }
        binding.root.setOnClickListener {
            eventListener.onEvent()
        }
    }
}
