/*
 * Feeds purchased pay-post items from a paged list into rows. Each holder is created with the
 * shared lifecycle owner and bound with its item and the click listener. The diff callback matches
 * rows by post id and treats contents as changed only when one of the displayed fields differs.
 */
package to.valreza.android.ui.myPage.purchasedItems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemPurchasedPayPostListBinding
import to.valreza.android.model.PurchasedPayPostListItem
import to.valreza.android.utils.LifecyclePagedListAdapter

class PurchasedPayPostListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: PurchasedPayPostListener
) :
    LifecyclePagedListAdapter<PurchasedPayPostListItem, PurchasedPayPostPagedListViewHolder>(
        object : DiffUtil.ItemCallback<PurchasedPayPostListItem>() {
            /**
             * Only author name and avatar URL, post text, like and reply counts and thumbnail URL
             * are compared, so a change in any other field does not rebind the row.
             */
            override fun areContentsTheSame(
                oldItem: PurchasedPayPostListItem,
                newItem: PurchasedPayPostListItem
            ): Boolean =
                oldItem.author?.name == newItem.author?.name &&
                        oldItem.author?.profileUrl == newItem.author?.profileUrl &&
                        oldItem.post.content == newItem.post.content &&
                        oldItem.post.likedCount == newItem.post.likedCount &&
                        oldItem.post.replyCount == newItem.post.replyCount &&
                        oldItem.thumbnailUrl == newItem.thumbnailUrl

            override fun areItemsTheSame(
                oldItem: PurchasedPayPostListItem,
                newItem: PurchasedPayPostListItem
            ): Boolean = oldItem.postId == newItem.postId
        }
    ) {

    companion object {
        const val TAG = "PurchasedPayPostListAdt"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PurchasedPayPostPagedListViewHolder =
        PurchasedPayPostPagedListViewHolder(
            lifecycleOwner, ItemPurchasedPayPostListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindItem(holder: PurchasedPayPostPagedListViewHolder, position: Int) {
        // A paged list may hold null placeholders for rows not yet loaded. Those are skipped,
        // leaving the holder as it was last bound.
        getItem(position)?.let {
            holder.bind(
                it,
                eventListener
            )
        }
    }
}
