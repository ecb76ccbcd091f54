/*
 * Shows a plain, unpaged list of follow profile cards and sends their taps to an
 * ExploreCategoryFollowListener. submitList swaps in the whole list and redraws every row. Each
 * view holder also receives this adapter.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreCategoryProfileFollowBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class ExploreCategoryFollowItemAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: ExploreCategoryFollowListener,
) : LifecycleAdapter<ExploreCategoryFollowItemViewHolder>() {
    companion object {
        const val TAG = "ExpCatFollowItemAdp"
    }

    /**
     * Replaced only through submitList. It starts empty, so the list shows nothing until the first
     * submit.
     */
    private var items: List<BucketItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(holder: ExploreCategoryFollowItemViewHolder, position: Int) {
        // Indexes the list directly, so the position must be valid for the current items list.
        val item = items[position]
        holder.bindItem(item, eventListener)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreCategoryFollowItemViewHolder {
        val binding = ItemExploreCategoryProfileFollowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ExploreCategoryFollowItemViewHolder(lifecycleOwner, this, binding)
    }

    fun submitList(list: List<BucketItem>) {
        items = list
        notifyDataSetChanged()
    }
}
