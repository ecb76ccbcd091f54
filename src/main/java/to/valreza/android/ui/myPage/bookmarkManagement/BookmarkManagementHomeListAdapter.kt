/*
 * Feeds bookmark-management rows to a list that diffs them. An item's id decides whether it is the
 * same row, and full equality decides whether that row must be rebound. Every holder it creates
 * shares the one lifecycle owner and intent listener. bindHolder looks up the item at the position
 * and hands it to the holder's bind.
 */
package to.valreza.android.ui.myPage.bookmarkManagement

import adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemBookmarkManagementHomeListBinding
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeListItem
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiIntentListener

internal class BookmarkManagementHomeListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val intentListener: BookmarkManagementHomeUiIntentListener,
) : BaseListAdapter<BookmarkManagementHomeListItem, BookmarkManagementHomeListViewHolder>(object : DiffUtil.ItemCallback<BookmarkManagementHomeListItem>() {
    /**
     * Only items that compare unequal under equals cause a rebind; equal ones are left untouched.
     */
    override fun areContentsTheSame(
        oldItem: BookmarkManagementHomeListItem,
        newItem: BookmarkManagementHomeListItem,
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * A matching id marks the same row, so a changed item is updated in place rather than removed
     * and inserted again.
     */
    override fun areItemsTheSame(
        oldItem: BookmarkManagementHomeListItem,
        newItem: BookmarkManagementHomeListItem,
    ): Boolean {
        return oldItem.id == newItem.id
    }
}) {
    override fun bindHolder(
        holder: BookmarkManagementHomeListViewHolder,
        position: Int,
    ) {
        // The row binding's owner is the holder: its lifecycle is made on each bind, as LifecycleAdapter does.
        holder.create()
        // getItem can return null here; in that case bind is skipped and the holder keeps what it
        // showed before.
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BookmarkManagementHomeListViewHolder {
        return BookmarkManagementHomeListViewHolder(
            lifecycleOwner,
            ItemBookmarkManagementHomeListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            intentListener,
        )
    }

    private companion object {
        private const val TAG = "BookmarkHomeListAdapter"
    }
}
