/*
 * Builds the subscription-cancel event from a creator profile and plan id, deriving the celeb type
 * through AnalyticsTracker.celebTypeOf from isSexualCeleb.
 */
package app.event2

import analytics.AnalyticsTracker
import to.valreza.android.model.Profile
import analytics.AnalyticsData

class MembershipSubsCancelTracker(
    private val creatorProfile: Profile,
    private val membershipPlanId: String,
) : AnalyticsData() {
    fun toEvent() = MembershipSubsCancelEvent(
        creatorUid = creatorProfile.uid,
        creatorType = AnalyticsTracker.celebTypeOf(creatorProfile.isSexualCeleb),
        membershipPlanId = membershipPlanId,
    )
}
