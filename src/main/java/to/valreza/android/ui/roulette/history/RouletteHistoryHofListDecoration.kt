/*
 * Spaces hofList items horizontally by writing start and end margins into each child's
 * RecyclerView.LayoutParams, leaving outRect as passed. With three items the start/end margins
 * come out as 16/0, 8/0 and 8/16 dp.
 */
package to.valreza.android.ui.roulette.history

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ValrezaGlide
import kotlin.math.roundToInt

internal class RouletteHistoryHofListDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Both spacings are converted once at construction and rounded to whole pixels.
     */
    private val itemSpacing =
        ValrezaGlide.dpToPx(context, 8.0f).roundToInt()
    private val edgeSpacing =
        ValrezaGlide.dpToPx(context, 16.0f).roundToInt()

    // The first item gets the edge spacing at its start, the last one at both sides.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val itemCount = parent.adapter?.itemCount
        val position = lp.viewLayoutPosition
        val first = position == 0
        // With no adapter, itemCount is null, minus gives null, and no position counts as last.
        val last = position == itemCount?.minus(1)
        when {
            // first is tested before last, so a single item gets only the 16 dp start margin and
            // no end margin.
            first -> {
                lp.marginStart = edgeSpacing
                lp.marginEnd = 0
            }

            last -> {
                lp.marginStart = itemSpacing
                lp.marginEnd = edgeSpacing
            }

            else -> {
                lp.marginStart = itemSpacing
                lp.marginEnd = 0
            }
        }
    }

    private companion object {
        const val TAG = "RouletteHistoryHofListDeco"
    }
}
