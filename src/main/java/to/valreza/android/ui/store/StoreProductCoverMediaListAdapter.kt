/*
 * Lists cover media as plain strings, one row per entry. Each bind asks the view holder to load
 * the image for the string at that position, and submitList swaps the whole list and redraws.
 */
package to.valreza.android.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemStoreProductCoverMediaListBinding
import to.valreza.android.utils.LifecycleAdapter

class StoreProductCoverMediaListAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<StoreProductCoverMediaListViewHolder>() {

    /**
     * Empty until submitList runs, so the adapter reports zero rows at first.
     */
    private var items = emptyList<String>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            StoreProductCoverMediaListViewHolder {
        val binding = ItemStoreProductCoverMediaListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // Unlike the other adapters here, this one passes the parent ViewGroup itself to the view
        // holder.
        return StoreProductCoverMediaListViewHolder(lifecycleOwner, parent, binding)
    }

    override fun bindItem(holder: StoreProductCoverMediaListViewHolder, position: Int) {
        holder.loadImage(items[position])
    }

    fun submitList(list: List<String>) {
        items = list
        // No diffing is done: every row rebinds after a swap.
        notifyDataSetChanged()
    }
}
