/*
 * Builds a CelebMembershipResubsClickEvent from a creator profile and a plan id, deriving the
 * celeb type from the profile's isSexualCeleb flag.
 */
package app.brinovik.events

import analytics.AnalyticsTracker
import analytics.AnalyticsData
import to.valreza.android.model.Profile

class CelebMembershipResubsEventFactory(val creatorProfile: Profile, val membershipPlanId: String) : AnalyticsData()
{
    /**
     * Each call returns a new event built from the stored profile and plan id.
     */
    fun createEvent(): CelebMembershipResubsClickEvent {
        return CelebMembershipResubsClickEvent(
                creatorProfile.uid,
                AnalyticsTracker.toCelebType(creatorProfile.isSexualCeleb),
                membershipPlanId
        )
    }
}
