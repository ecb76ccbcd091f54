/*
 * Adapter for a list of live stream bucket items, each bound with the HomeViewModel and given the
 * click callback through its view holder. The list is only swapped whole, and every change redraws
 * all rows with notifyDataSetChanged.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreCategoryLiveActiveBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.model.LiveStreamState
import to.valreza.android.ui.home.HomeViewModel
import to.valreza.android.utils.LifecycleAdapter

class LiveStreamListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val homeVm: HomeViewModel,
    private val onItemClick: (BucketItem.BucketLiveStreamItem) -> Unit
) :
    LifecycleAdapter<ExploreCategoryLiveStreamViewHolder>() {

    companion object {
        const val TAG = "ExpCatLiveStreamListAdt"
    }

    var items: List<BucketItem.BucketLiveStreamItem> = emptyList()

    override fun getItemCount() = items.size

    override fun bindItem(holder: ExploreCategoryLiveStreamViewHolder, position: Int) {
        holder.bind(items[position], homeVm)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreCategoryLiveStreamViewHolder {
        val binding = ItemExploreCategoryLiveActiveBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExploreCategoryLiveStreamViewHolder(lifecycleOwner, this, binding, onItemClick)
    }

    fun replaceItemsBeforeStopped(list: List<BucketItem.BucketLiveStreamItem>) {
        // Needs at least one item in the STOPPED state, or first throws. The result is the given
        // list followed by the first stopped item and all after it; the items before it are
        // replaced. Example: items [A, B, S, C] with S stopped and list [X] give [X, S, C].
        items.first { it.state == LiveStreamState.STOPPED }.also {
            val pos = items.indexOf(it)
            items = list + items.subList(pos, items.size)

            notifyDataSetChanged()
        }
    }

    fun submitList(list: List<BucketItem.BucketLiveStreamItem>) {
        items = list
        notifyDataSetChanged()
    }

}
