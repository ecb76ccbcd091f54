/*
 * Base holder for reply rows in the post detail list, built with a ReplyListAdapter.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.model.ReplyListItem

abstract class PostDetailReplyListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ReplyListAdapter,
    itemView: View
) : PostDetailListViewHolder(lifecycleOwner, adapter, itemView) {
    /**
     * Each subclass fills its row from one ReplyListItem at the given position.
     */
    abstract fun bindReplyItem(
        vm: PostDetailViewModel,
        item: ReplyListItem,
        position: Int,
        eventListener: FeedReplyListener
    )
}
