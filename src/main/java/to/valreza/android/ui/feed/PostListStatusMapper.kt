/*
 * Picks the status shown for the selected tab. Only POST passes the real listing status through.
 * MEMBERSHIP and STORE always yield SUCCESS_EMPTY, so (STORE, any status) maps to SUCCESS_EMPTY.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.ListingStatus

internal class PostListStatusMapper : (Pair<PostListTab, ListingStatus>) -> ListingStatus {
    override fun invoke(pair: Pair<PostListTab, ListingStatus>): ListingStatus {
        val (currentTab, currentStatus) = pair
        return when (currentTab) {
            PostListTab.POST,
            -> currentStatus
            PostListTab.MEMBERSHIP,
            PostListTab.STORE,
            -> ListingStatus.SUCCESS_EMPTY
        }
    }

    companion object {
        val instance = PostListStatusMapper()
    }
}
