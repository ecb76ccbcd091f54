/*
 * Base holder for rows in the write-post upload list, whose subclasses draw a WritePostListItem
 * and send row actions to a shared WritePostMediaListener.
 */
package to.valreza.android.ui.feed.editor

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.model.PostEditorUploadListItem
import to.valreza.android.utils.LifecycleViewHolder

abstract class WritePostUploadListItemViewHolder(
    lifecycleOwner: LifecycleOwner,
    itemView: View
) : LifecycleViewHolder(lifecycleOwner, itemView) {

    companion object {
        private const val logTag = "WritePostUploadListVH"
    }

    /**
     * The position passed here is the index the row reports back to the listener, so it must match
     * the adapter's current list.
     */
    abstract fun bind(
        item: PostEditorUploadListItem.WritePostListItem,
        position: Int,
        eventListener: WritePostMediaListener
    )
}
