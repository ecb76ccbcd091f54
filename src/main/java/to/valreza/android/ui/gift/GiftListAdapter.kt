/*
 * Feeds a list of gifts to SendGiftGiftListViewHolder cells and hands each one the shared view
 * model and tap listener. submitList replaces the whole list and uses GiftDiffCallback so only
 * changed rows are updated, matching gifts by id and comparing name, image and price.
 */
package to.valreza.android.ui.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemDmSendGiftBinding
import to.valreza.android.model.Gift
import to.valreza.android.utils.LifecycleAdapter

class GiftListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SendGiftViewModel,
    private val eventListener: GiftEventListener,
) : LifecycleAdapter<SendGiftGiftListViewHolder>() {

    /**
     * Current list; it is only ever replaced as a whole by submitList.
     */
    private var gifts: List<Gift> = emptyList()

    override fun getItemCount() = gifts.size

    override fun bindItem(holder: SendGiftGiftListViewHolder, position: Int) {
        holder.bind(viewModel, gifts[position], eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendGiftGiftListViewHolder {
        return SendGiftGiftListViewHolder(lifecycleOwner, ItemDmSendGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun submitList(list: List<Gift>) {
        DiffUtil
            .calculateDiff(GiftDiffCallback(gifts, list))
            .also {
                // This must be swapped in before dispatching, because the dispatched notifications
                // make the adapter rebind rows from gifts at their new positions.
                gifts = list
                it.dispatchUpdatesTo(this)
            }
    }

    class GiftDiffCallback(
        private val oldList: List<Gift>,
        private val newList: List<Gift>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity is the id alone: going from old [A, B] to new [B, C] yields A removed and C
         * inserted, while B keeps its row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        /**
         * Only these three fields decide whether a kept row is rebound, so a change to any other
         * Gift field does not redraw it.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldGift = oldList[oldItemPosition]
            val newGift = newList[newItemPosition]
            return oldGift.getLocalName() == newGift.getLocalName() &&
                    oldGift.imageUrl == newGift.imageUrl &&
                    oldGift.price == newGift.price
        }
    }

    companion object {
        const val TAG = "SendGiftGiftListAdt"
    }
}
