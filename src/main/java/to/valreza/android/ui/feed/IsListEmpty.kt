/*
 * Decides whether the selected tab has nothing to show: the post and store tabs count as empty
 * only when their status is SUCCESS_EMPTY.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Quadruple

private object IsListEmpty :
    (Quadruple<PostListTab, ListingStatus, Boolean, ListingStatus>) -> Boolean {
    override fun invoke(tabData: Quadruple<PostListTab, ListingStatus, Boolean, ListingStatus>): Boolean {
        val (
            currentTab,
            postStatus,
            membershipPlanStatus,
            storeStatus
        ) = tabData
        return when (currentTab) {
            PostListTab.POST -> postStatus == ListingStatus.SUCCESS_EMPTY
            // The third value is already an emptiness flag, so it passes through unchanged.
            PostListTab.MEMBERSHIP -> membershipPlanStatus
            PostListTab.STORE -> storeStatus == ListingStatus.SUCCESS_EMPTY
        }
    }
}
