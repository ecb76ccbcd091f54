/*
 * Hosts a horizontal list of creator rows inside one explore section.
 */
package to.valreza.android.ui.home.category

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreCategoryFollowBinding
import to.valreza.android.model.BucketProfileFollowItems
import to.valreza.android.utils.LifecycleViewHolder

class ExploreCategoryFollowViewHolder(
    val lifecycleOwner: LifecycleOwner,
    val binding: ItemExploreCategoryFollowBinding,
) : LifecycleViewHolder(lifecycleOwner, binding.root) {
    /**
     * Each bind builds a fresh adapter for this owner and listener, so the previous adapter and
     * its list are dropped before the section's items are submitted.
     */
    fun bindItems(item: BucketProfileFollowItems, eventListener: ExploreCategoryFollowListener) {
        val adapter = ExploreCategoryFollowItemAdapter(lifecycleOwner, eventListener)
        binding.followCelebList.adapter = adapter
        adapter.submitList(item.items)
    }
}
