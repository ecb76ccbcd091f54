/*
 * Converts the post detail behind a follow tap into a follow event, with the author's uid and a
 * celeb type from the adult certification flag.
 */
package app.search.analytics

import analytics.AnalyticsData
import analytics.AnalyticsTracker
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.PostDetailItem

data class ClickSearchFreepostDetailFollowAnalyticsData(
    val post: PostDetailItem,
) : AnalyticsData() {
    fun toMixpanelEvent(): MixpanelEvent = ClickSearchFreepostDetailFollowEvent(
        celebUid = post.post.authorUid,
        celebType = AnalyticsTracker.celebTypeOf(post.isAdultCertificationNeededToAccess)
    )
}
