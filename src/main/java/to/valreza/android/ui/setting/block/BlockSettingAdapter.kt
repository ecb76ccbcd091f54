/*
 * Paged RecyclerView adapter for blocked users. Rows are diffed by uid and by their displayed
 * fields. Each view holder is built with the lifecycle owner, the fragment manager and the event
 * listener. At bind time it receives the item together with the view model.
 */
package to.valreza.android.ui.setting.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemBlockSettingBinding
import to.valreza.android.model.BlockedListItem
import to.valreza.android.utils.LifecyclePagedListAdapter

class BlockSettingAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val supportFragmentManager: FragmentManager,
    private val vm: BlockSettingViewModel,
    private val eventListener: BlockEventListener
) : LifecyclePagedListAdapter<BlockedListItem, BlockSettingViewHolder>(
    object : DiffUtil.ItemCallback<BlockedListItem>() {
        /**
         * Row identity is the uid, so a user whose display name changes keeps the same row and is
         * rebound instead of being removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: BlockedListItem, newItem: BlockedListItem): Boolean {
            return oldItem.uid == newItem.uid
        }

        /**
         * Only these three fields count, so changes to any other field of an item never trigger a
         * rebind.
         */
        override fun areContentsTheSame(oldItem: BlockedListItem, newItem: BlockedListItem): Boolean {
            return oldItem.displayName == newItem.displayName &&
                    oldItem.username == newItem.username &&
                    oldItem.profileUrl == newItem.profileUrl
        }
    }
) {

    companion object {
        const val TAG = "BlockSettingAdt"
    }

    override fun bindItem(holder: BlockSettingViewHolder, position: Int) {
        // getItem yields null for placeholders that have not loaded yet, and those positions are
        // left unbound.
        getItem(position)?.let { item ->
            holder.bind(item, vm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockSettingViewHolder {
        // The binding is inflated with attachToParent false because RecyclerView attaches the item
        // view itself.
        return BlockSettingViewHolder(
            lifecycleOwner,
            supportFragmentManager,
            eventListener,
            ItemBlockSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
