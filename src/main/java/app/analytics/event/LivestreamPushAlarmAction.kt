/*
 * Analytics data for a livestream push alarm that converts into its Mixpanel event, passing
 * creatorUid as celebUid.
 */
package app.analytics.event

import analytics.AnalyticsData

class LivestreamPushAlarmAction(
    val liveStreamId: String,
    val creatorUid: String,
) : AnalyticsData() {
    fun toEvent() = ClickPushAlarmLivestreamEvent(
        liveStreamId = liveStreamId,
        celebUid = creatorUid,
    )
}
