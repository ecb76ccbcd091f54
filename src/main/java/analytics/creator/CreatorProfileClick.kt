/*
 * Analytics data that holds a creator uid, which toEvent passes to CreatorProfileClickEvent.
 */
package analytics.creator

import analytics.AnalyticsData

class CreatorProfileClick(
    val creatorUid: String
) : AnalyticsData() {

    fun toEvent(): CreatorProfileClickEvent = CreatorProfileClickEvent(
        creatorUid = creatorUid,
    )
}
