/*
 * This holder is the add tile of the write-post upload list; bind ignores the item and position it
 * is given and only routes taps to onAddMedia.
 */
package to.valreza.android.ui.feed.editor

import androidx.lifecycle.LifecycleOwner
import app.databinding.WritePostUploadListAddBinding
import to.valreza.android.model.PostEditorUploadListItem

class WritePostUploadListAddViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: WritePostUploadListAddBinding

) : WritePostUploadListItemViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val TAG = "WritePostUploadListAddVH"
    }

    override fun bind(
        item: PostEditorUploadListItem.WritePostListItem,
        position: Int,
        eventListener: WritePostMediaListener
    ) {
        binding.root.setOnClickListener {
            eventListener.onAddMedia()
        }
    }
}
