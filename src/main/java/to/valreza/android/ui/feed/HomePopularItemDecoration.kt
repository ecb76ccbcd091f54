/*
 * Spaces a horizontal row of items by setting each item's start and end margins: 16dp at the outer
 * edges and 8dp between neighbours, both converted to whole pixels once at construction.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ValrezaGlide
import kotlin.math.roundToInt

class HomePopularItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        private const val TAG = "HomePopularDeco"
    }

    private val innerSpacing = ValrezaGlide.dpToPx(context, 8f).roundToInt()

    private val edgeSpacing = ValrezaGlide.dpToPx(context, 16f).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val adapterItemCount = parent.adapter?.itemCount
        // The branch is picked by layoutParams.absoluteAdapterPosition. A value of 0 gives start 16dp. The adapter
        // count minus one gives start 8dp and end 16dp. Anything else, or a missing adapter, gives
        // start 8dp.
        if (layoutParams.absoluteAdapterPosition == 0) {
            // first item
            layoutParams.marginStart = edgeSpacing
            layoutParams.marginEnd = 0
        } else if (adapterItemCount != null && layoutParams.absoluteAdapterPosition == adapterItemCount - 1) {
            // last item
            layoutParams.marginStart = innerSpacing
            layoutParams.marginEnd = edgeSpacing
        } else {
            // middle item
            layoutParams.marginStart = innerSpacing
            layoutParams.marginEnd = 0
        }
    }
}
