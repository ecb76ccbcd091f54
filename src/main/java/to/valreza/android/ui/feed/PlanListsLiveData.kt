/*
 * Joins three sources into the triple the membership plan emptiness check reads: the owner flag,
 * then the owner plans, then the user plans, in that source order.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.PostListMembershipPlanListOwnerItem
import to.valreza.android.model.PostListMembershipPlanListUserItem
import to.valreza.android.utils.JoinedLiveData

private class PlanListsLiveData(
    sources: List<LiveData<*>>
) :
    JoinedLiveData<Triple<Boolean, List<PostListMembershipPlanListOwnerItem>?, List<PostListMembershipPlanListUserItem>?>>(sources) {
    override fun combine(values: List<Any?>) = Triple(
        values[0] as Boolean,
        values[1] as List<PostListMembershipPlanListOwnerItem>?,
        values[2] as List<PostListMembershipPlanListUserItem>?
    )
}
