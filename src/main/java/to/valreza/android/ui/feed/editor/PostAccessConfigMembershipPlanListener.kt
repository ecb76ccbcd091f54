/*
 * Called with the membership plan item whose row was clicked.
 */
package to.valreza.android.ui.feed.editor

import to.valreza.android.model.PostAccessConfigMembershipPlanListItem

interface PostAccessConfigMembershipPlanListener {
    fun onPlanClick(item: PostAccessConfigMembershipPlanListItem)
}
