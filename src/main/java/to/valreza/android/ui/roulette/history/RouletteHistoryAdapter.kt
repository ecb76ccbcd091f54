/*
 * Shows a paged list of roulette history entries. Each row inflates its own item binding, and each
 * loaded entry is handed to its holder together with the shared view model. The DiffUtil callback
 * passed to the base class decides how updates map onto existing rows.
 */
package to.valreza.android.ui.roulette.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.RouletteHistoryItemBinding
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.ui.roulette.RouletteHistoryViewModel
import to.valreza.android.utils.LifecyclePagedListAdapter

class RouletteHistoryAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: RouletteHistoryViewModel
) : LifecyclePagedListAdapter<RouletteHistoryItem, RouletteHistoryListViewHolder>(
    object : DiffUtil.ItemCallback<RouletteHistoryItem>() {
        /**
         * Only the creation time, the reward and the profile uid are compared, so a change to any
         * other field of an entry does not rebind its row.
         */
        override fun areContentsTheSame(oldItem: RouletteHistoryItem, newItem: RouletteHistoryItem): Boolean {
            return oldItem.createdOn == newItem.createdOn &&
                    oldItem.rouletteReward == newItem.rouletteReward &&
                    oldItem.profile?.uid == newItem.profile?.uid
        }

        /**
         * Rows are matched across updates by id alone.
         */
        override fun areItemsTheSame(oldItem: RouletteHistoryItem, newItem: RouletteHistoryItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouletteHistoryListViewHolder {
        val binding = RouletteHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RouletteHistoryListViewHolder(lifecycleOwner, this, binding)
    }

    override fun bindItem(holder: RouletteHistoryListViewHolder, position: Int) {
        // A null entry binds nothing, so the holder keeps whatever it last showed.
        getItem(position)?.let { holder.bindItem(vm, it) }
    }
}
