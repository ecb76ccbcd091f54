/*
 * Turns a recommended celeb into a follow event, taking the celeb type from
 * AnalyticsTracker.celebTypeOf applied to the isSexualCeleb flag.
 */
package app.event2

import analytics.AnalyticsTracker
import to.valreza.android.model.RecommendedCeleb
import analytics.AnalyticsData

class FollowRecommendationTracker(
    private val targetProfile: RecommendedCeleb,
) : AnalyticsData() {
    fun toEvent() = FollowRecommendationFollowEvent(
        celebUid = targetProfile.uid,
        celebType = AnalyticsTracker.celebTypeOf(targetProfile.isSexualCeleb),
    )
}
