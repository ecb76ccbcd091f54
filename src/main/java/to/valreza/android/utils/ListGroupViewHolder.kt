/*
 * A RecyclerView holder owned by one sub-adapter inside a GroupedListAdapter; once bindIndexer has
 * been called, groupPosition turns its adapter position into a position within its own group.
 */
package to.valreza.android.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

abstract class ListGroupViewHolder(
    lifecycleOwner: LifecycleOwner,
    val adapter: RecyclerView.Adapter<out ListGroupViewHolder>,
    itemView: View
) : LifecycleViewHolder(lifecycleOwner, itemView) {
    companion object {
        const val TAG = "ListGroupVH"
    }

    private var indexer: GroupedListAdapter<out ListGroupViewHolder>? = null

    val groupPosition: Int
        get() = resolvePosition(adapterPosition)

    fun bindIndexer(adapter: GroupedListAdapter<out ListGroupViewHolder>) {
        indexer = adapter
    }

    // Maps a global adapter position to the position inside this holder's group, or -1.
    fun resolvePosition(position: Int): Int {
        // Returns -1 when no indexer is bound, when toKeyPosition finds no group (it throws past the
        // end), or when the position lies in another adapter's group.
        val (adapter, pos) = indexer?.let { runCatching { it.toKeyPosition(position) }.getOrNull() } ?: return -1
        return if (adapter == this.adapter) pos else -1
    }
}
