/*
 * Reports whether the membership plan list the viewer sees is empty, picking the owner list or the
 * user list by the first flag.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostListMembershipPlanListOwnerItem
import to.valreza.android.model.PostListMembershipPlanListUserItem

private object IsMembershipPlanListEmpty : (
    Triple<
            Boolean,
            List<PostListMembershipPlanListOwnerItem>?,
            List<PostListMembershipPlanListUserItem>?
            >
) -> Boolean {
    override fun invoke(
        data: Triple<
                Boolean,
                List<PostListMembershipPlanListOwnerItem>?,
                List<PostListMembershipPlanListUserItem>?
                >
    ): Boolean {
        val (isOwner, ownerMembershipPlans, userMembershipPlans) = data
        // A null list yields false through the elvis, so a list that is not there is never
        // reported empty.
        return (if (isOwner) {
            ownerMembershipPlans?.isEmpty()
        } else {
            userMembershipPlans?.isEmpty()
        }) ?: false
    }
}
