/*
 * Gives a ViewPager2 one fragment per chat media item from a PagedList, held in an
 * AsyncPagedListDiffer rather than a plain list. Submitted lists are diffed with DIFF_CALLBACK.
 * The resulting insert, change, move and remove events go through updateCallback to the adapter's
 * notify methods. FragmentStateAdapter keys fragments by stable id, so getItemId and containsItem
 * both use computeItemId to decide which fragments survive a list change.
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

open class ChatMediaAlbumAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    val config = AsyncDifferConfig.Builder(DIFF_CALLBACK).build()
    /**
     * Passes each diff event straight to the matching notify call. The logged itemCount is the
     * differ's count at the moment the event fires.
     */
    val updateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            Log.debug(LOG_TAG, "UpdateCB onInserted is called, $position/$itemCount, $count")
            notifyItemRangeInserted(position, count)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            Log.debug(LOG_TAG, "UpdateCB onChanged is called, $position/$itemCount, $count")
            notifyItemRangeChanged(position, count, payload)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            Log.debug(LOG_TAG, "UpdateCB onMoved is called, $fromPosition/$itemCount, $toPosition")
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onRemoved(position: Int, count: Int) {
            Log.debug(LOG_TAG, "UpdateCB onRemoved is called, $position/$itemCount, $count")
            notifyItemRangeRemoved(position, count)
        }
    }
    /**
     * Declared after config and updateCallback because property initializers run in order; moving
     * it above them would hand the differ uninitialized references.
     */
    private var differ = AsyncPagedListDiffer(
        updateCallback,
        config
    )

    companion object {
        const val LOG_TAG = "ViewPagerPagedList"

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatMediaListItem>() {
            override fun areItemsTheSame(oldItem: ChatMediaListItem, newItem: ChatMediaListItem): Boolean {
                // An item's identity is the pair of message id and media index, so two media in
                // one message stay distinct.
                return oldItem.media.msgId == newItem.media.msgId && oldItem.media.idx == newItem.media.idx
            }

            // A change in availability, paid flag or watermark counts as changed content, so the
            // page is rebound.
            override fun areContentsTheSame(oldItem: ChatMediaListItem, newItem: ChatMediaListItem): Boolean {
                return oldItem.media.msgId == newItem.media.msgId
                        && oldItem.media.idx == newItem.media.idx
                        && oldItem.media.available == newItem.media.available
                        && oldItem.media.paid == newItem.media.paid
                        && oldItem.watermark == newItem.watermark
            }
        }
    }

    /**
     * Returns null for a placeholder slot that has not loaded yet.
     */
    open fun getItem(position: Int): ChatMediaListItem? = differ.getItem(position)

    /**
     * The callback runs only after the differ has committed the list, and it receives the list
     * that was passed in.
     */
    fun submitListWithCallback(list: PagedList<ChatMediaListItem>, callback: (PagedList<ChatMediaListItem>) -> Unit) {
        differ.submitList(list) {
            callback.invoke(list)
        }
    }

    /**
     * Example: createdOn 1000 ms and idx 3 give 100003 when available and -100003 when not, so
     * flipping availability changes the id and recreates the fragment. A null item or media gives
     * 0.
     */
    fun computeItemId(item: ChatMediaListItem?): Long {
        val media = item?.media
        return if (media != null) {
            (media.createdOn.toEpochMilli() * 100 + media.idx) * (if (media.available) 1 else -1)
        } else 0
    }

    override fun getItemId(position: Int): Long {
        return computeItemId(getItem(position))
    }

    /**
     * Scans the whole current list. It returns false before any list has been submitted.
     */
    override fun containsItem(itemId: Long): Boolean =
        differ.currentList?.any { computeItemId(it) == itemId } ?: false

    override fun getItemCount(): Int = differ.itemCount
    open override fun createFragment(position: Int): Fragment {
        // The item may be null for a placeholder, and the fragment receives it as is.
        return DmChatRoomAlbumItemFragment.newInstance(position, getItem(position))
    }
}
