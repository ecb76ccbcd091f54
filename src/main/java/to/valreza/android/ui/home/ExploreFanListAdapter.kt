/*
 * Paged adapter for the explore fan list. Rows are matched by uid, and each new holder is inflated
 * from the celebrity-row layout. Loaded items are bound through ExploreFanListViewHolder, which
 * sends clicks to the intent listener given here.
 */
package to.valreza.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemHomeListForCelebBinding
import to.valreza.android.model.ExploreFanListItem
import to.valreza.android.ui.model.explore.HomeUiIntentListener
import to.valreza.android.utils.LifecyclePagedListAdapter

class ExploreFanListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val intentListener: HomeUiIntentListener,
) :
    LifecyclePagedListAdapter<ExploreFanListItem, ExploreFanListViewHolder>(
        object : DiffUtil.ItemCallback<ExploreFanListItem>() {
            override fun areItemsTheSame(
                oldItem: ExploreFanListItem,
                newItem: ExploreFanListItem
            ): Boolean {
                // Same uid means the same row, so DiffUtil can move or update it rather than
                // remove and insert it.
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(
                oldItem: ExploreFanListItem,
                newItem: ExploreFanListItem
            ): Boolean {
                // The whole item decides whether a matched row gets redrawn, so changes to
                // username and hearts are shown as well.
                return oldItem == newItem
            }
        }
    ) {

    companion object {
        const val TAG = "ExploreFanListAdapter"
    }

    override fun bindItem(holder: ExploreFanListViewHolder, position: Int) {
        val item = getItem(position)
        // A null item is skipped, so the holder's views stay as they were.
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreFanListViewHolder {
        val binding =
            ItemHomeListForCelebBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares this adapter, the lifecycle owner and the one intent listener.
        return ExploreFanListViewHolder(lifecycleOwner, this, binding, intentListener)
    }
}
