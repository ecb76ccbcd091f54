/*
 * Lists groups of follow profiles, one row per BucketProfileFollowItems entry, each bound with the
 * follow listener. A new list replaces the old one entirely and redraws all rows.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreCategoryFollowBinding
import to.valreza.android.model.BucketProfileFollowItems
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class ExploreCategoryFollowAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: ExploreCategoryFollowListener
) : LifecycleAdapter<ExploreCategoryFollowViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until submitList runs.
     */
    private var items: List<BucketProfileFollowItems> = emptyList()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(holder: ExploreCategoryFollowViewHolder, position: Int) {
        val item = items[position]
        holder.bindItems(item, eventListener)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreCategoryFollowViewHolder {
        val binding = ItemExploreCategoryFollowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ExploreCategoryFollowViewHolder(lifecycleOwner, binding)
    }

    /**
     * There is no diffing: notifyDataSetChanged rebinds every visible row, even when the new list
     * equals the old one.
     */
    fun submitList(list: List<BucketProfileFollowItems>) {
        items = list
        notifyDataSetChanged()
    }
}
