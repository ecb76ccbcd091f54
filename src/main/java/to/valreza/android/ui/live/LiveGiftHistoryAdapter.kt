/*
 * Pages gift history entries into a RecyclerView, creating a holder per row and binding each
 * loaded item together with the view model. The diff callback handed to the paged base class lets
 * it update only rows whose id or content changed.
 */
package to.valreza.android.ui.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemLiveGiftHistoryBinding
import to.valreza.android.model.LiveGiftHistoryItem
import to.valreza.android.utils.LifecyclePagedListAdapter

internal class LiveGiftHistoryAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: LiveGiftHistoryViewModel
) : LifecyclePagedListAdapter<LiveGiftHistoryItem, LiveGiftHistoryViewHolder>(
    object : DiffUtil.ItemCallback<LiveGiftHistoryItem>() {
        override fun areItemsTheSame(
            oldItem: LiveGiftHistoryItem,
            newItem: LiveGiftHistoryItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LiveGiftHistoryItem,
            newItem: LiveGiftHistoryItem
        ): Boolean {
            // Content counts as equal when both amounts and the giver and gift ids match. Two
            // nulls on both sides compare equal, and changes to other fields cause no rebind.
            return oldItem.giftAmount == newItem.giftAmount &&
                oldItem.heartAmount == newItem.heartAmount &&
                oldItem.giverProfile?.uid == newItem.giverProfile?.uid &&
                oldItem.gift?.id == newItem.gift?.id
        }
    }
) {

    companion object {
        const val TAG = "LiveGiftHistoryAdt"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveGiftHistoryViewHolder {
        return LiveGiftHistoryViewHolder(
            lifecycleOwner,
            ItemLiveGiftHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindItem(holder: LiveGiftHistoryViewHolder, position: Int) {
        // When `getItem` returns null, the holder is left unbound.
        getItem(position)?.run { holder.bind(this, viewModel) }
    }
}
