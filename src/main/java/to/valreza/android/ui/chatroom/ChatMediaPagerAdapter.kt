/*
 * Feeds a ViewPager2 of chat media fragments from a paged list. Submitted lists go to an
 * AsyncPagedListDiffer, and updateCallback relays its diff results to the adapter's notify calls.
 * Item count, items and ids are all read from the differ's current list. Page identity comes from
 * computeItemId rather than position, and containsItem checks the same ids, so
 * FragmentStateAdapter can match saved fragments to items that are still in the list.
 */
package to.valreza.android.ui.chatroom

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.utils.Log

class ChatMediaPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {
    private val config = AsyncDifferConfig.Builder(DIFF_CALLBACK).build()

    /**
     * Relays each diff operation to the matching adapter notification, and without it the pager
     * would never see list changes.
     */
    private val updateCallback = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            Log.verbose(
                TAG,
                "UpdateCB onChanged is called, $position/${itemCount}, $count"
            )

            notifyItemRangeChanged(position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            Log.verbose(
                TAG,
                "UpdateCB onInserted is called, $position/${itemCount}, $count"
            )

            notifyItemRangeInserted(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            Log.verbose(
                TAG,
                "UpdateCB onMoved is called, $fromPosition/${itemCount}, $toPosition"
            )

            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onRemoved(position: Int, count: Int) {
            Log.verbose(
                TAG,
                "UpdateCB onRemoved is called, $position/${itemCount}, $count"
            )

            notifyItemRangeRemoved(position, count)
        }
    }

    var differ: AsyncPagedListDiffer<ChatMediaListItem> = AsyncPagedListDiffer<ChatMediaListItem>(
        updateCallback, config
    )

    fun submitList(list: PagedList<ChatMediaListItem>) {
        differ.submitList(list)
    }

    /**
     * Scans the current list linearly by computed id, so a null or empty list contains nothing.
     */
    override fun containsItem(itemId: Long): Boolean {
        return differ.currentList?.let {
            if (it.isEmpty()) {
                false
            } else {
                it.any { item ->
                    computeItemId(item) == itemId
                }
            }
        } ?: false
    }

    override fun getItemCount(): Int {
        return differ.itemCount
    }

    override fun getItemId(position: Int): Long {
        // Reading through the differ also makes the paged list load around this position. A
        // placeholder gives a null item and so id 0.
        return computeItemId(differ.getItem(position))
    }

    override fun createFragment(position: Int): Fragment {
        Log.verbose(TAG, "createFragment, position is $position")

        Log.verbose(TAG, "createFragment, item is ${differ.getItem(position)}")

        val item = differ.getItem(position)
        // item may be null while the position is still a placeholder.
        return DmChatRoomAlbumItemFragment.newInstance(position, item)
    }

    fun computeItemId(item: ChatMediaListItem?): Long {
        val media = item?.media

        // For createdOn at 1000 ms, idx 3, status done and available: 1000*100 + 3 + 10 = 100013.
        // Because status and availability feed the id, a change in either gives the page a new id
        // and therefore a new fragment.
        return if (media !== null) {
            // 사용할 수 없는 미디어는 음수 ID를 가진다.
            (media.createdOn.toEpochMilli() * 100 + media.idx + (if (media.status == "done") 1 else 0) * 10).toLong() * (if (media.available) 1 else -1)
        } else {
            0
        }
    }

    companion object {
        private const val TAG = "ViewPagerPagedList"

        val DIFF_CALLBACK: DiffUtil.ItemCallback<ChatMediaListItem> =
            object : DiffUtil.ItemCallback<ChatMediaListItem>() {
                override fun areItemsTheSame(
                    oldItem: ChatMediaListItem,
                    newItem: ChatMediaListItem
                ): Boolean {
                    // Two items are the same when they share message id and media index, whatever
                    // their state.
                    return oldItem.media.msgId == newItem.media.msgId && oldItem.media.idx == newItem.media.idx
                }

                override fun areContentsTheSame(
                    oldItem: ChatMediaListItem,
                    newItem: ChatMediaListItem
                ): Boolean {
                    // Also compares availability, status, paid flag and watermark, so a change in
                    // any of them is reported as a change to the same item.
                    return oldItem.media.msgId == newItem.media.msgId &&
                        oldItem.media.idx == newItem.media.idx &&
                        oldItem.media.available == newItem.media.available &&
                        oldItem.media.status == newItem.media.status &&
                        oldItem.media.paid == newItem.media.paid &&
                        oldItem.watermark == newItem.watermark
                }
            }
    }
}
