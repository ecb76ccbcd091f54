/*
 * Backs the hofList RecyclerView by inflating one view holder per row and binding each holder to
 * the item at its position. It shows whatever list submitList last received.
 */
package to.valreza.android.ui.roulette.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemRouletteHistoryHofListBinding
import to.valreza.android.data.model.roulette.RouletteHistoryHofListItem
import to.valreza.android.utils.LifecycleAdapter

internal class RouletteHistoryHofListAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<RouletteHistoryHofListViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until submitList is called.
     */
    private var items: List<RouletteHistoryHofListItem> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RouletteHistoryHofListViewHolder {
        return RouletteHistoryHofListViewHolder(
            lifecycleOwner,
            ItemRouletteHistoryHofListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindItem(holder: RouletteHistoryHofListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Stores the given list itself without copying it, and redraws every row with
     * notifyDataSetChanged instead of diffing.
     */
    fun submitList(list: List<RouletteHistoryHofListItem>) {
        this.items = list
        notifyDataSetChanged()
    }
}
