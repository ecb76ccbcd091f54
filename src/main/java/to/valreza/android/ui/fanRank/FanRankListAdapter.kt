/*
 * Feeds fan ranking rows into a paged RecyclerView through the lifecycle-aware base adapter,
 * handing the lifecycle owner to every holder it creates. DiffUtil matches rows by id and rebinds
 * a row only when one of its displayed fields changes. Every row is created from the medal layout
 * and bound with the shared view model.
 */
package to.valreza.android.ui.fanRank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemFanRankListMedalBinding
import to.valreza.android.model.RankListItem
import to.valreza.android.utils.LifecyclePagedListAdapter
import to.valreza.android.utils.LifecycleViewHolder

internal class FanRankListAdapter (
    private val lifecycleOwner: LifecycleOwner,
    val vm: FanRankListViewModel
) : LifecyclePagedListAdapter<RankListItem, FanRankListAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<RankListItem>() {
        override fun areItemsTheSame(oldItem: RankListItem, newItem: RankListItem): Boolean =
            oldItem.id == newItem.id
        /**
         * Only rank, name, username and profileUrl are compared. A change to any other field of an
         * item with the same id does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: RankListItem, newItem: RankListItem): Boolean {
            if(oldItem.rank != newItem.rank) return false
            if(oldItem.name != newItem.name) return false
            if(oldItem.username != newItem.username) return false
            if(oldItem.profileUrl != newItem.profileUrl) return false
            return true
        }
    }
) {

    abstract class ViewHolder(lifecycleOwner: LifecycleOwner, view: View) : LifecycleViewHolder(lifecycleOwner, view) {
        abstract fun bind(item: RankListItem, vm: FanRankListViewModel)
    }

    // viewType is ignored, so every row gets the medal holder. Its binding is inflated fresh and
    // not attached to parent, because the RecyclerView attaches it itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FanRankListMedalViewHolder(
            lifecycleOwner,
            ItemFanRankListMedalBinding.inflate(inflater, parent, false)
        )
    }

    override fun bindItem(holder: ViewHolder, position: Int) {
        // When getItem returns null, bind is skipped and the holder keeps whatever it showed
        // before.
        getItem(position)?.let { holder.bind(item = it, vm = vm) }
    }

    companion object {
        const val TAG = "FanRankPagedListAdt"
    }
}
