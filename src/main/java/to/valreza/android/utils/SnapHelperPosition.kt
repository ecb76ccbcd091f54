/*
 * The adapter position of the item a SnapHelper snaps to in the given RecyclerView, or NO_POSITION
 * when the view has no layout manager or nothing to snap to.
 */
package to.valreza.android.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
