/*
 * Wraps a profile-follow bucket item so it can be turned into an explore follow analytics event.
 */
package app.event

import analytics.AnalyticsData
import analytics.AnalyticsTracker
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.BucketItem

class BucketProfileFollowEventFactory(
    val item: BucketItem.BucketProfileFollowItem,
) : AnalyticsData() {
    /**
     * The adult flag becomes a creator type, and the raw bucketType is converted through
     * BucketType.fromBucketType.
     */
    fun toEvent(): ExploreBucketFollowEvent {
        return ExploreBucketFollowEvent(
            creatorUid = item.targetId,
            creatorType = AnalyticsTracker.toCelebType(item.isTargetAdult),
            bucketId = item.bucketId,
            bucketType = MixpanelEvent.BucketType.fromBucketType(item.bucketType),
            categoryId = item.categoryId,
            categoryName = item.categoryName,
        )
    }
}
