/*
 * Analytics data for a recommendation push alarm, which toEvent turns into its Mixpanel event.
 */
package app.analytics.event

import analytics.AnalyticsData

class RecommendationPushAlarmAction(
    val creatorUid: String,
) : AnalyticsData() {
    fun toEvent() = ClickPushAlarmRecommendationEvent(
        celebUid = creatorUid,
    )
}
