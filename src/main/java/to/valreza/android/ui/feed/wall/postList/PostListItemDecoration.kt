/*
 * Item decoration that gives the last adapter row a 72dp bottom margin when that row belongs to a
 * PostListAdapter inside a GroupedListAdapter.
 */
package to.valreza.android.ui.feed.wall.postList

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import to.valreza.android.utils.GroupedListAdapter
import to.valreza.android.utils.ValrezaGlide

class PostListItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    companion object {
        const val TAG = "PostListDeco"
    }

    private val bottomMargin = ValrezaGlide.dpToPx(context, 72f).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val itemPosition = parent.getChildAdapterPosition(view)
        val isLastView = parent.adapter?.itemCount?.let { count ->
            itemPosition == count - 1
        }
        // Returns early and leaves the margin untouched when the adapter is not a
        // GroupedListAdapter or the position maps to no sub-adapter.
        val adapter = (parent.adapter as? GroupedListAdapter)?.toKeyPosition(itemPosition)?.second ?: return

        if (adapter is PostListAdapter) {
            // Other rows are reset to 0, because recycled views would otherwise keep the extra
            // margin.
            lp.bottomMargin = if (isLastView == true) bottomMargin else 0
        }
    }
}
