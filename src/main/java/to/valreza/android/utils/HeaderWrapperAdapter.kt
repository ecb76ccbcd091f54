/*
 * Shows a single header row only while a separate body adapter holds items, so the header
 * disappears along with an empty list. The constructor caches whether the body has items and
 * registers an observer whose change, insert and remove callbacks all run updateHeaderVisibility.
 * That method compares the cached flag with the body's current count and calls
 * notifyDataSetChanged only when it flips. Subclasses supply the header holder and its binding.
 */
package to.valreza.android.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class HeaderWrapperAdapter<VH : ListGroupViewHolder>(
    val bodyAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
) : RecyclerView.Adapter<VH>() {
    companion object {
        const val NAME = "HeaderAdapter"
    }

    /**
     * Cached emptiness of the body; moving from 3 to 5 items notifies nothing, while 1 to 0
     * notifies once.
     */
    private var hasItems = false

    fun updateHeaderVisibility() {
        val newHasItems = bodyAdapter.itemCount > 0
        Log.debug(getTag(), "onShown $hasItems -> $newHasItems, ${bodyAdapter.itemCount}")
        if (newHasItems != hasItems) {
            hasItems = newHasItems
            notifyDataSetChanged()
        }
    }

    init {
        hasItems = bodyAdapter.itemCount > 0
        bodyAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateHeaderVisibility()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateHeaderVisibility()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateHeaderVisibility()
            }
        })
    }


    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createHeaderViewHolder(parent)

    abstract fun createHeaderViewHolder(parent: ViewGroup): VH

    override fun onBindViewHolder(holder: VH, position: Int) = bindHeader(holder)
    abstract fun bindHeader(holder: VH)

    override fun getItemCount(): Int {
        // Reads the body's count live rather than the cached flag.
        return if (bodyAdapter.itemCount > 0) 1 else 0
    }
}
