/*
 * Callable that submits owner membership plan items to their adapter.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostListMembershipPlanListOwnerItem

@Suppress("FunctionName")
internal class SubmitOwnerPlansLambda(
    private val membershipPlanListForOwnerAdapter: PostListMembershipPlanListOwnerAdapter
): (List<PostListMembershipPlanListOwnerItem>?) -> Unit {
    override fun invoke(items: List<PostListMembershipPlanListOwnerItem>?) {
        // A null list is ignored, so the adapter keeps its previous items.
        if (items != null)
            membershipPlanListForOwnerAdapter.submitList(items)
    }
}
