/*
 * Holds the post detail behind a bottom subscribe tap and converts it into the matching Mixpanel
 * event.
 */
package app.search.analytics

import analytics.AnalyticsData
import analytics.AnalyticsTracker
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.PostDetailItem

data class ClickSearchFreepostDetailBottomSubscribeAnalyticsData(
    val post: PostDetailItem,
) : AnalyticsData() {
    fun toMixpanelEvent(): MixpanelEvent {
        return ClickSearchFreepostDetailBottomSubscribeEvent(
            celebUid = post.post.authorUid,
            celebType = AnalyticsTracker.celebTypeOf(
                isAdult = post.isAdultCertificationNeededToAccess,
            )
        )
    }
}
