/*
 * Spaces store rows inside a grouped list by writing margins directly into each child's layout
 * params, while outRect stays untouched. The global adapter position is mapped through
 * GroupedListAdapter to a sub-adapter and an index within it. Only rows whose sub-adapter is a
 * StoreListAdapter are changed.
 */
package to.valreza.android.ui.feed.wall.storeList

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.GroupedListAdapter
import to.valreza.android.utils.ValrezaGlide
import kotlin.math.roundToInt

class StoreListDecoration(context: Context) : RecyclerView.ItemDecoration() {
  companion object {
    const val TAG = "StoreListDeco"
  }

  private val verticalSpacing = ValrezaGlide.dpToPx(context, 16.0f).roundToInt()
  private val horizontalSpacing = ValrezaGlide.dpToPx(context, 4.0f).roundToInt()

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    val params = view.layoutParams as RecyclerView.LayoutParams

    val pos = parent.getChildAdapterPosition(view)
    // This is null when the parent's adapter isn't a GroupedListAdapter, and then the view's
    // margins stay as they were.
    val keyPosition = (parent.adapter as? GroupedListAdapter)?.toKeyPosition(pos)
    if (keyPosition != null) {
      val (adapter, index) = keyPosition
      // Only the first two indices get top spacing.
      val isPagedList: Boolean = adapter is StoreListAdapter && index in 0 until 2

      if (adapter is StoreListAdapter) {
        params.topMargin = if (isPagedList) verticalSpacing else 0
        params.bottomMargin = verticalSpacing

        // Even indices get 16 dp left and 4 dp right, and odd indices the reverse; for example,
        // index 3 gets left 4 dp, right 16 dp, top 0 and bottom 16 dp.
        if (index % 2 == 0) {
          params.leftMargin = verticalSpacing
          params.rightMargin = horizontalSpacing
        } else {
          params.leftMargin = horizontalSpacing
          params.rightMargin = verticalSpacing
        }
      }
    }
  }
}
