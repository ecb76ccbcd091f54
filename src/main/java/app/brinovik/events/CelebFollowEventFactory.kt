/*
 * Builds a CelebFollowClickEvent from the target profile's uid and a celeb type derived from its
 * isSexualCeleb flag.
 */
package app.brinovik.events

import analytics.AnalyticsTracker
import analytics.AnalyticsData
import to.valreza.android.model.Profile

class CelebFollowEventFactory(val targetProfile: Profile) : AnalyticsData()
{
    fun createEvent(): CelebFollowClickEvent {
        return CelebFollowClickEvent(
                targetProfile.uid,
                AnalyticsTracker.toCelebType(targetProfile.isSexualCeleb)
        )
    }
}
