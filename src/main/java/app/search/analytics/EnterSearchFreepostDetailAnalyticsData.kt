/*
 * Turns the viewed post detail into an enter-detail event, taking the celeb id from the post's
 * author uid and the post id from the post.
 */
package app.search.analytics

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.PostDetailItem

data class EnterSearchFreepostDetailAnalyticsData(
    val post: PostDetailItem,
) : AnalyticsData() {
    fun toMixpanelEvent(): MixpanelEvent {
        return EnterSearchFreepostDetailEvent(
            celebUid = post.post.authorUid,
            postId = post.post.id,
        )
    }
}
