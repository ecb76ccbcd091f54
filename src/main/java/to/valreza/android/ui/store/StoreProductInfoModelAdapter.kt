/*
 * Lists StoreProductInfoModelItem entries, one row each. On every bind, the listener given at
 * construction is passed to the view holder along with that row's item, so all rows share one
 * listener. submitList replaces the list and redraws everything.
 */
package to.valreza.android.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemStoreProductInfoModelBinding
import to.valreza.android.model.StoreProductInfoModelItem
import to.valreza.android.utils.LifecycleAdapter

class StoreProductInfoModelAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: StoreProductInfoModelListener
) : LifecycleAdapter<StoreProductInfoModelViewHolder>() {

    /**
     * Stays empty until submitList runs. getItemCount and bindViewHolder read this same field, so
     * a bound position stays within it.
     */
    private var items = emptyList<StoreProductInfoModelItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            StoreProductInfoModelViewHolder {
        val binding = ItemStoreProductInfoModelBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets no listener when it is created; the listener reaches it only through
        // bindModel.
        return StoreProductInfoModelViewHolder(lifecycleOwner, binding)
    }

    override fun bindItem(holder: StoreProductInfoModelViewHolder, position: Int) {
        holder.bindModel(listener, items[position])
    }

    fun submitList(newItems: List<StoreProductInfoModelItem>) {
        items = newItems
        notifyDataSetChanged()
    }
}
