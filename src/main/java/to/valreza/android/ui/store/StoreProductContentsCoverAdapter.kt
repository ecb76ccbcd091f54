/*
 * Adapter that always shows exactly one cover row. It stores the latest cover URL list and passes
 * all of it to that row. The row's holder turns the list into its own pager adapter, so each new
 * list rebuilds the pager.
 */
package to.valreza.android.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemStoreProductContentsCoverBinding
import to.valreza.android.utils.LifecycleAdapter

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreProductContentsCoverAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<StoreProductContentsCoverViewHolder>() {

    private var items = emptyList<String>()

    /**
     * Fixed at one even when items is empty; the row then shows an empty pager with its indicator
     * hidden.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun bindItem(holder: StoreProductContentsCoverViewHolder, position: Int) {
        holder.showCovers(items)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreProductContentsCoverViewHolder {
        return StoreProductContentsCoverViewHolder(
            lifecycleOwner,
            this,
            ItemStoreProductContentsCoverBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The list is replaced, not merged. The full refresh rebinds the one row, which calls
     * showCovers again.
     */
    fun submitList(list: List<String>) {
        items = list
        notifyDataSetChanged()
    }
}
