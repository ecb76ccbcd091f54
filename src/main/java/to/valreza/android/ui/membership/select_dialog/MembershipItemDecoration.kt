/*
 * Sets extra margins on the last row of a RecyclerView by writing them into that row's layout
 * params whenever offsets are computed. The three margins are converted from dp to whole pixels
 * once, when the decoration is built from the given Context.
 */
package to.valreza.android.ui.membership.select_dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ValrezaGlide
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class MembershipItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Each margin is rounded to the nearest whole pixel, so 16 dp at density 2.625 gives 42 px.
     */
    private val topMargin = ValrezaGlide.dpToPx(context, 16f).roundToInt()
    private val sideMargin = ValrezaGlide.dpToPx(context, 24f).roundToInt()
    private val bottomMargin = ValrezaGlide.dpToPx(context, 68f).roundToInt()

    companion object {
        const val TAG = "MemSelectDeco"
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: android.view.View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // Only the last item gets the extra margins
        if (parent.adapter?.itemCount == params.viewLayoutPosition + 1) {
            // A null adapter makes the item count null, so the comparison fails and the margins are
            // cleared.
            params.setMargins(sideMargin, topMargin, sideMargin, bottomMargin)
        } else {
            params.setMargins(0, 0, 0, 0)
        }

    }

}
