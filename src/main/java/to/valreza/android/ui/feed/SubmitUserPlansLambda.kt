/*
 * Callable that submits user-side membership plan items to their adapter.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostListMembershipPlanListUserItem

@Suppress("FunctionName")
internal class SubmitUserPlansLambda(
    private val membershipPlanListForUserAdapter: PostListMembershipPlanListUserAdapter
): (List<PostListMembershipPlanListUserItem>?) -> Unit {
    override fun invoke(items: List<PostListMembershipPlanListUserItem>?) {
        // Null is skipped, leaving the adapter's current list in place.
        if (items != null)
            membershipPlanListForUserAdapter.submitList(items)
    }
}
