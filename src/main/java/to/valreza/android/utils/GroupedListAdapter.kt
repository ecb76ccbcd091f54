/*
 * Combines several child RecyclerView adapters into one list, in the order given. toKeyPosition
 * maps a combined position down to a child by walking the children's item counts. toGlobalPosition
 * maps it back up when a child's observer forwards a change. View types are renumbered into one
 * shared space during getItemViewType, and onCreateViewHolder reverses that numbering, so a type
 * must pass through getItemViewType before a holder for it is created.
 */
package to.valreza.android.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows several adapters as one list, translating positions and view types
 * between the combined list and the child adapters.
 */
open class GroupedListAdapter<VH : ListGroupViewHolder>(private val adapters: List<RecyclerView.Adapter<out VH>>) :
    RecyclerView.Adapter<VH>() {

    // Forwards a child adapter's change notifications with positions shifted into the combined list.
    inner class GroupedDataObserver(private val adapter: RecyclerView.Adapter<out VH>) :
        RecyclerView.AdapterDataObserver() {
        /**
         * A whole-dataset change in any child invalidates the entire combined list, since every
         * later position may have shifted.
         */
        override fun onChanged() {
            Log.debug(getTag(), "onChanged ${adapter.javaClass}")
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            Log.debug(getTag(), "onItemRangeChanged ${adapter.javaClass}, $positionStart")
            // Only the start is shifted and the count is kept, because the range lies inside one
            // child; e.g. items 0..1 of a child placed after a three-item child become 3..4.
            notifyItemRangeChanged(toGlobalPosition(adapter, positionStart), itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            Log.debug(getTag(), "onItemRangeInserted ${adapter.javaClass}, $positionStart, $itemCount")
            notifyItemRangeInserted(toGlobalPosition(adapter, positionStart), itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            Log.debug(
                getTag(),
                "onItemRangeMoved ${adapter.javaClass}, $fromPosition -> $toPosition, $itemCount"
            )
            // A single moved item is forwarded as a move; larger ranges are reported as a removal
            // at the old offset followed by an insertion at the new one.
            if (itemCount == 1) {
                notifyItemMoved(
                    toGlobalPosition(adapter, fromPosition),
                    toGlobalPosition(adapter, toPosition)
                )
            } else {
                notifyItemRangeRemoved(toGlobalPosition(adapter, fromPosition), itemCount)
                notifyItemRangeInserted(toGlobalPosition(adapter, toPosition), itemCount)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            Log.debug(getTag(), "onItemRangeRemoved ${adapter.javaClass}, $positionStart, $itemCount")
            notifyItemRangeRemoved(toGlobalPosition(adapter, positionStart), itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            Log.debug(getTag(), "onItemRangeChanged ${adapter.javaClass}, $positionStart")
            notifyItemRangeChanged(toGlobalPosition(adapter, positionStart), itemCount, payload)
        }
    }

    /**
     * Each child gets its own observer, so its notifications can be offset by that child's place
     * in the list.
     */
    init {
        adapters.forEach { adapter ->
            adapter.registerAdapterDataObserver(GroupedDataObserver(adapter))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (adapter, localPosition) = toKeyPosition(position)
        adapter.bindViewHolder(holder, localPosition)
        holder.bindIndexer(this@GroupedListAdapter)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val (adapter, localViewType) = toLocalViewType(viewType)
        return adapter.onCreateViewHolder(parent, localViewType)
    }

    override fun getItemCount(): Int = adapters.map { it.itemCount }.sum()

    override fun getItemViewType(position: Int): Int {
        val (adapter, keyPosition) = toKeyPosition(position)
        return toGlobalViewType(adapter, adapter.getItemViewType(keyPosition))
    }

    override fun onFailedToRecycleView(holder: VH): Boolean {
        // Routed by the holder's adapter property rather than by position, because a recycled or
        // detached holder may no longer have a valid position.
        return holder.adapter.failedToRecycleViewHolder(holder)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        holder.adapter.attachViewHolder(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        holder.adapter.detachViewHolder(holder)
    }

    override fun onViewRecycled(holder: VH) {
        holder.adapter.recycleViewHolder(holder)
    }

    /**
     * Maps each (child adapter, local view type) pair to its global view type; reverseViewTypes
     * holds the same pairs indexed by global type, and the two must stay in step.
     */
    private val viewTypeMap =
        mutableMapOf<Pair<RecyclerView.Adapter<out VH>, Int>, Int>()
    private val reverseViewTypes = ArrayList<Pair<RecyclerView.Adapter<out VH>, Int>>(100)

    // Assigns each (adapter, local view type) pair a global view type on first use.
    private fun toGlobalViewType(adapter: RecyclerView.Adapter<out VH>, viewType: Int): Int {
        val adapterIndex = adapter to viewType
        return viewTypeMap[adapterIndex]
            ?: run {
                synchronized(this) {
                    return@run viewTypeMap[adapterIndex]
                        ?: run {
                            // The new type is the next free index, so types are numbered 0, 1, 2
                            // in first-use order; e.g. child A's types 5 and 7, then child B's
                            // type 5, become 0, 1 and 2.
                            val globalViewType = reverseViewTypes.size
                            viewTypeMap[adapterIndex] = globalViewType
                            reverseViewTypes += adapterIndex

                            Log.debug(
                                getTag(),
                                "global type($globalViewType <- $viewType) added (${reverseViewTypes.size})"
                            )
                            return@run globalViewType
                        }
                }

            }
    }

    // Maps a position in the combined list to its adapter and the position inside that adapter.
    fun toKeyPosition(position: Int): Pair<RecyclerView.Adapter<out VH>, Int> {
        // Subtracts each non-empty child's count until the remainder fits inside one; e.g. counts
        // 3, 0, 2 and position 4 give 4-3=1, skip the empty child, and return the third child with
        // position 1.
        var globalPosition = position
        for (adapter in adapters) {
            val adapterItemCount = adapter.itemCount

            if (adapterItemCount == 0) {
                continue
            } else if (globalPosition < adapterItemCount) {
                return adapter to globalPosition
            }

            globalPosition -= adapterItemCount
        }

        // Reached when the position is at least the total item count, e.g. 5 for counts 3, 0, 2.
        throw IndexOutOfBoundsException("toKeyPosition() index is too large")
    }

    // Shifts a position inside the given adapter by the item counts of the adapters before it.
    fun toGlobalPosition(
        adapter: RecyclerView.Adapter<out VH>,
        localPosition: Int
    ): Int {
        // Adds the counts of the children listed before the given one, so a change already applied
        // inside that child cannot skew its offset; local 1 in the third child of counts 3, 0, 2
        // gives 4.
        var globalPosition = localPosition
        for (curAdapter in adapters) {
            if (curAdapter == adapter) {
                Log.debug(getTag(), "toGlobalPosition ${adapter.javaClass} - $localPosition -> $globalPosition")
                return globalPosition
            }
            val itemCount = curAdapter.itemCount
            if (itemCount > 0) {
                globalPosition += itemCount
            }
        }
        Log.debug(getTag(), "toGlobalPosition ${adapter.javaClass} - $localPosition -> $globalPosition")
        return globalPosition
    }

    private fun toLocalViewType(globalViewType: Int): Pair<RecyclerView.Adapter<out VH>, Int> {
        Log.debug(getTag(), "global type($globalViewType) convert (${reverseViewTypes.size}")
        // Global types are indices into reverseViewTypes, so any value not yet handed out by
        // toGlobalViewType throws.
        if (globalViewType < reverseViewTypes.size) {
            return reverseViewTypes[globalViewType]
        }

        throw IndexOutOfBoundsException("toLocalViewType() unknown viewType $globalViewType")
    }

    companion object {
        const val TAG = "GroupedListAdapter"
    }

}
