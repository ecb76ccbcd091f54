/*
 * Pushes an owner flag and a tab into three adapters on each update.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.model.post.wall.PostListTab

@Suppress("FunctionName")
internal class PostListUpdateAdapters(
    private val emptyStatusAdapter: PostListEmptyStatusAdapter,
    private val membershipPlanListForOwnerAdapter: PostListMembershipPlanListOwnerAdapter,
    private val membershipPlanListForUserAdapter: PostListMembershipPlanListUserAdapter
): (Pair<Boolean, PostListTab?>) -> Unit {
    override fun invoke(ownerAndTab: Pair<Boolean, PostListTab?>) {
        val isOwner = ownerAndTab.first
        val tab = ownerAndTab.second
        emptyStatusAdapter.isOwner = isOwner
        // On MEMBERSHIP exactly one plan list shows, owner or user by the flag; any other or null
        // tab hides both.
        membershipPlanListForOwnerAdapter.isVisible = isOwner && tab == PostListTab.MEMBERSHIP
        membershipPlanListForUserAdapter.isVisible = !isOwner && tab == PostListTab.MEMBERSHIP
    }
}
