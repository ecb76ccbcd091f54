/*
 * Feeds a RecyclerView with live chat list items for a gift stack. Each row is bound through a
 * holder that is also told its position and whether it is the last row. `submitList` diffs the
 * current list against the incoming one, swaps the list, then dispatches the changes, so the item
 * count always matches the notifications RecyclerView receives.
 */
package to.valreza.android.ui.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemGiftStackBinding
import to.valreza.android.model.LiveChatListItem
import to.valreza.android.utils.LifecycleAdapter

class GiftStackAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: LiveEventListener
) : LifecycleAdapter<GiftStackViewHolder>() {

    companion object {
        const val MAX_VISIBLE = 3
    }

    private var items: List<LiveChatListItem> = emptyList()

    /**
     * True for every position except the final one; with 3 items, positions 0 and 1 give true and
     * 2 gives false.
     */
    fun isNotLastPosition(pos: Int): Boolean = pos != getItemCount() - 1

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: GiftStackViewHolder, position: Int) {
        holder.bind(items[position], isNotLastPosition(position), position, eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftStackViewHolder {
        return GiftStackViewHolder(
            lifecycleOwner,
            ItemGiftStackBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun submitList(list: List<LiveChatListItem>) {
        val diffCallback = GiftStackDiffCallback(items, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list must be replaced before dispatching so that `getItemCount` already reports the
        // new size when RecyclerView reacts to the updates.
        items = list
        diffResult.dispatchUpdatesTo(this)
    }

    class GiftStackDiffCallback(
        private val oldList: List<LiveChatListItem>,
        private val newList: List<LiveChatListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            // Row identity is the id alone, whatever the item subtype.
            return old.id == new.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            // Only two Gift items are compared, by createdAt and amount; any other pairing counts
            // as changed, so non-gift rows with a matching id are always rebound.
            return if (old is LiveChatListItem.Gift &&
                new is LiveChatListItem.Gift
            ) {
                (old.createdAt == new.createdAt && old.amount == new.amount)
            } else false
        }
    }
}
