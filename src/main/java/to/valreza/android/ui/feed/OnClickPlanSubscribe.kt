/*
 * Suspending handler for subscribing to a plan: it hands checkCertified a block that requests a
 * subscription for target.uid and the plan's id.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData

@Suppress("FunctionName")
suspend fun PostListFragment.onClickPlanSubscribe(
    plan: MembershipPlan
) {
    this.checkCertified(
        isBypass = false,
        targetCelebUid = this.target.uid
    ) {
        this.onClickSubscribeHandler(
            MembershipPlanSubscriptionRequiredData.Post(target.uid, plan.id)
        )
    }
}
