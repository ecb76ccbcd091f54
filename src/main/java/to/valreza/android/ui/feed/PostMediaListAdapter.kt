/*
 * Shows post media items in a RecyclerView, with each row inflated from ItemPostMediaListBinding
 * into a PostMediaListViewHolder that shares the adapter's LifecycleOwner. Callers replace the
 * whole list through submitList, which redraws every row. LifecycleAdapter's bindItem passes each
 * holder its item and position.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostMediaListBinding
import to.valreza.android.model.PostMediaListItem
import to.valreza.android.utils.LifecycleAdapter

internal class PostMediaListAdapter(private val lifecycleOwner: LifecycleOwner) : LifecycleAdapter<PostMediaListViewHolder>() {

    /**
     * getItemCount and bindItem both read this list, but assigning it directly skips the refresh
     * that submitList triggers.
     */
    var items: List<PostMediaListItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(holder: PostMediaListViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostMediaListViewHolder {
        return PostMediaListViewHolder(lifecycleOwner, ItemPostMediaListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun submitList(items: List<PostMediaListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "PostMediaListAdapter"
    }
}
