/*
 * Holds the category configuration rows that the user reorders by dragging and switches on or off.
 * submitList replaces the rows, and each holder's checkbox writes back into its row's active flag.
 * As the ItemMoveListener, the adapter swaps rows as ItemMoveCallback reports drag steps, and
 * shows a loading state on the dragged holder until it is released. getItemList exposes the rows
 * in their current order.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreCategoryConfigBinding
import to.valreza.android.model.CategoryConfigDataItem
import to.valreza.android.utils.Log
import to.valreza.android.utils.LifecycleAdapter

class ExploreCategoryConfigAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<ExploreCategoryConfigViewHolder>(), ItemMoveCallback.ItemMoveListener {
    companion object {
        private const val TAG = "ExCatActiveAdp"
    }

    /**
     * Replaced wholesale by submitList, and changed in place by drags and checkbox toggles.
     */
    private var items = mutableListOf<CategoryConfigDataItem>()

    override fun getItemCount(): Int = items.size

    fun getItemList(): List<CategoryConfigDataItem> = items

    override fun bindItem(holder: ExploreCategoryConfigViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, object : CheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                Log.verbose(TAG, "itemList.hashCode: ${items.hashCode()}")
                item.isActive = checked
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreCategoryConfigViewHolder {
        return ExploreCategoryConfigViewHolder(
            lifecycleOwner,
            this,
            ItemExploreCategoryConfigBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Swaps the two entries instead of shifting the range between them. For example,
     * onItemMoved(2, 3) exchanges items 2 and 3 and animates row 2 into slot 3.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        Log.verbose(TAG, "onItemMove")
        val fromItem = items[fromPosition]
        items[fromPosition] = items[toPosition]
        items[toPosition] = fromItem
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemSelected(viewHolder: ExploreCategoryConfigViewHolder) {
        Log.verbose(TAG, "onItemSelected")
        viewHolder.showLoading()
    }

    override fun onItemReleased(viewHolder: ExploreCategoryConfigViewHolder) {
        Log.verbose(TAG, "onItemReleased")
        viewHolder.hideLoading()
    }

    /**
     * Each element becomes a fresh copy, so active changes made here touch only the adapter's own
     * items, which getItemList returns.
     */
    fun submitList(list: List<CategoryConfigDataItem>) {
        // Copies keep only id and name; the other fields fall back to their defaults
        items = list.map { it.copy(id = it.id, name = it.name) }.toMutableList()

        notifyDataSetChanged()
    }
}
