/*
 * After each layout of a collapsed description, checks whether the text is cut and tells the view
 * model only when that differs from the item's more-button flag.
 */
package to.valreza.android.ui.feed

import android.widget.TextView
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.PostListMembershipPlanListUserItem
import to.valreza.android.ui.common.LayoutedTextView

class EllipsisChangeListener(
    private val item: PostListMembershipPlanListUserItem,
    private val vm: PostListViewModel,
    private val plan: MembershipPlan
) : LayoutedTextView.OnLayoutListener {
    override fun onLayout(view: TextView) {
        // For example, maxLines 2, lineCount 2 and 5 ellipsized characters on the last line gives
        // true. A null layout counts as 0.
        val more = view.lineCount >= view.maxLines && (view.layout?.getEllipsisCount(view.lineCount - 1) ?: 0) > 0
        if (item.isMoreButtonVisible != more)
            vm.setItemSelected(plan.id, more)
    }
}
