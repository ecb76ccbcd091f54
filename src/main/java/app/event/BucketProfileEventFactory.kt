/*
 * Wraps a bucket profile item so it can be turned into the view-more follow analytics event.
 */
package app.event

import analytics.AnalyticsData
import analytics.AnalyticsTracker
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.BucketItem

class BucketProfileEventFactory(
    val item: BucketItem.BucketProfileItem,
) : AnalyticsData() {
    /**
     * Fields map as in the follow factory; only the resulting event name differs.
     */
    fun toEvent(): ExploreBucketViewMoreFollowEvent {
        return ExploreBucketViewMoreFollowEvent(
            creatorUid = item.targetId,
            creatorType = AnalyticsTracker.toCelebType(item.isTargetAdult),
            bucketId = item.bucketId,
            bucketType = MixpanelEvent.BucketType.fromBucketType(item.bucketType),
            categoryId = item.categoryId,
            categoryName = item.categoryName,
        )
    }
}
