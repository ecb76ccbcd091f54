/*
 * Converts the post detail behind a profile tap into a profile event, passing the author uid and
 * post id but no celeb type.
 */
package app.search.analytics

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.PostDetailItem

data class ClickSearchFreepostDetailProfileAnalyticsData(
    val post: PostDetailItem,
) : AnalyticsData() {
    fun toMixpanelEvent(): MixpanelEvent {
        return ClickSearchFreepostDetailProfileEvent(
            celebUid = post.post.authorUid,
            postId = post.post.id,
        )
    }
}
