/*
 * Builds the "Click Explore Bucket Follow" analytics event. Bucket, category and creator values go
 * into fixed property keys, and the bucket and creator enums are sent by their id.
 */
package app.event

import to.valreza.android.inAppEvent.MixpanelEvent

class ExploreBucketFollowEvent(
    creatorUid: String,
    creatorType: MixpanelEvent.CelebType,
    bucketId: String,
    bucketType: MixpanelEvent.BucketType,
    categoryId: String,
    categoryName: String,
) : MixpanelEvent(
    "Click Explore Bucket Follow",
    mapOf(
        "bucket_id" to bucketId,
        "bucket_type" to bucketType.id,
        "category_id" to categoryId,
        "category_name" to categoryName,
        "celeb_type" to creatorType.id,
        "celeb_id" to creatorUid,
    ),
)
