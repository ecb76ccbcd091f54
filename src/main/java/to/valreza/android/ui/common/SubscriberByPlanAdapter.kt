/*
 * Shows a paged list of subscribers and gives each view holder the lifecycleOwner passed in. The
 * DiffUtil callback decides, when the list changes, which rows are kept and which are rebound.
 */
package to.valreza.android.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.SubscriberPlanItemBinding
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.utils.LifecyclePagedListAdapter

class SubscriberByPlanAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecyclePagedListAdapter<SubscriberListItem, SubscriberByPlanPagedListViewHolder>(
    object : DiffUtil.ItemCallback<SubscriberListItem>() {
        /**
         * Rows count as the same subscriber when their uid matches, so a subscriber whose name
         * changes keeps the same row.
         */
        override fun areItemsTheSame(
            oldItem: SubscriberListItem,
            newItem: SubscriberListItem
        ): Boolean {
            return oldItem.uid == newItem.uid
        }

        /**
         * The whole item is compared, so a change in any field rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: SubscriberListItem,
            newItem: SubscriberListItem
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun bindItem(holder: SubscriberByPlanPagedListViewHolder, position: Int) {
        // A null item leaves the holder showing whatever it was bound to before.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriberByPlanPagedListViewHolder {
        return SubscriberByPlanPagedListViewHolder(
            lifecycleOwner,
            SubscriberPlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    companion object {
        private const val TAG = "SubscriberListByPlanAdapter"
    }
}
