/*
 * Shows a list of strings, one row per string. onCreateViewHolder inflates the row binding and
 * wraps it in a holder that shares the adapter's lifecycle owner. bindItem hands the string at the
 * position to that holder, and submitList replaces the whole list.
 */
package to.valreza.android.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemDialogPermissionListBinding
import to.valreza.android.utils.LifecycleAdapter

internal class PermissionItemAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<ValrezaPermissionViewHolder>() {

    private var items = listOf<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(
        holder: ValrezaPermissionViewHolder,
        position: Int
    ) {
        holder.setItemText(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ValrezaPermissionViewHolder {
        val rootBinding = ItemDialogPermissionListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ValrezaPermissionViewHolder(lifecycleOwner, rootBinding)
    }

    fun submitList(newItems: List<String>) {
        // The new list is kept by reference and every row is redrawn, because no diffing is done.
        items = newItems
        notifyDataSetChanged()
    }
}
