/*
 * Callback that a list row uses to report a clicked plan item.
 */
package to.valreza.android.ui.dialog

import to.valreza.android.model.ChatNoticeSubsPlanSelectionItem

interface PlanSelectionListener {
    fun onPlanClicked(item: ChatNoticeSubsPlanSelectionItem)
}
