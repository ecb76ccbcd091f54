/*
 * Builds the post-detail analytics event from a PostDetailItem.
 */
package app.celeb

import analytics.AnalyticsTracker
import analytics.AnalyticsData
import to.valreza.android.model.PostDetailItem

class PostDetailEventMapper(val post: PostDetailItem) : AnalyticsData() {
    /**
     * The author and post ids come from the nested post. The celeb type is bucketed from whether
     * adult certification is needed.
     */
    fun toEvent(): CelebPostDetailEvent {
        return CelebPostDetailEvent(
            celebUid = post.post.authorUid,
            celebType = AnalyticsTracker.toBucket(post.isAdultCertificationNeededToAccess),
            postId = post.post.id,
        )
    }
}
