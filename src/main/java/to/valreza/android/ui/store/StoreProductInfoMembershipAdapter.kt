/*
 * Shows one row per membership string. Binding looks up the string at the row's position and hands
 * it to the view holder, and submitList replaces the backing list and triggers a full redraw.
 */
package to.valreza.android.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.StoreProductInfoMembershipBinding
import to.valreza.android.utils.LifecycleAdapter

class StoreProductInfoMembershipAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<StoreProductInfoMembershipViewHolder>() {

    /**
     * Starts empty, so the adapter reports zero rows until a list is submitted.
     */
    private var items = emptyList<String>()
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            StoreProductInfoMembershipViewHolder {
        val binding = StoreProductInfoMembershipBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreProductInfoMembershipViewHolder(lifecycleOwner, binding)
    }

    override fun bindItem(holder: StoreProductInfoMembershipViewHolder, position: Int) {
        val membership = items[position]
        holder.bindMembership(membership)
    }

    /**
     * Keeps the caller's list as given, since no copy is made here, and then rebinds every row.
     */
    fun submitList(newItems: List<String>) {
        items = newItems
        notifyDataSetChanged()
    }
}
