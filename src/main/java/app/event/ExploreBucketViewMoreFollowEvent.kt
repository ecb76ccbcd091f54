/*
 * Builds the "Click Explore Bucket View More Follow" event. It sends the same six properties as
 * the follow event, with the enum values sent by their id.
 */
package app.event

import to.valreza.android.inAppEvent.MixpanelEvent

class ExploreBucketViewMoreFollowEvent(
    creatorUid: String,
    creatorType: MixpanelEvent.CelebType,
    bucketId: String,
    bucketType: MixpanelEvent.BucketType,
    categoryId: String,
    categoryName: String,
) : MixpanelEvent(
    "Click Explore Bucket View More Follow",
    mapOf(
        "bucket_id" to bucketId,
        "bucket_type" to bucketType.id,
        "category_id" to categoryId,
        "category_name" to categoryName,
        "celeb_type" to creatorType.id,
        "celeb_id" to creatorUid,
    ),
)
