/*
 * Holds the author, post id and video flag of a tapped search freepost and converts them into a
 * click event.
 */
package app.search.analytics

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent

data class ClickSearchFreepostPostAnalyticsData(
    val authorUid: String,
    val postId: String,
    val isVideo: Boolean,
) : AnalyticsData() {
    fun toMixpanelEvent(): MixpanelEvent {
        return ClickSearchFreepostEvent(
            celebUid = authorUid,
            postId = postId,
            mediaType = if (isVideo) {
                MixpanelEvent.MixpanelPropertyExplorePostMediaType.VIDEO
            } else {
                MixpanelEvent.MixpanelPropertyExplorePostMediaType.IMAGE
            },
        )
    }
}
