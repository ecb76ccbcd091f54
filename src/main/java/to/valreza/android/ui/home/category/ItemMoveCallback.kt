/*
 * Turns long presses into vertical drags in a RecyclerView and forwards each step to an
 * ItemMoveListener. Swiping is disabled. onSelectedChanged reports the start of a drag, onMove
 * reports each position change, and clearView reports the release, in that order.
 */
package to.valreza.android.ui.home.category

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemMoveCallback(private val itemMoveListener: ItemMoveListener) :
    ItemTouchHelper.Callback() {

    private var moved = false

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Items drag only up and down; the swipe flags are 0, matching isItemViewSwipeEnabled.
        val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlag = 0
        return makeMovementFlags(dragFlag, swipeFlag)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper that the adapter has already moved the item, so it
        // keeps tracking the drag from the new position.
        itemMoveListener.onItemMoved(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        moved = true
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ExploreCategoryConfigViewHolder) itemMoveListener.onItemReleased(viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // noop
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only non-idle states on configuration holders are reported; the release is left to
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ExploreCategoryConfigViewHolder) {
            itemMoveListener.onItemSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    interface ItemMoveListener {
        fun onItemSelected(viewHolder: ExploreCategoryConfigViewHolder)
        fun onItemMoved(fromPosition: Int, toPosition: Int)
        fun onItemReleased(viewHolder: ExploreCategoryConfigViewHolder)
    }
}
