/*
 * Reports a click on a celeb item inside an explore bucket's view-more list.
 */
package to.valreza.android.inAppEvent

/**
 * celebType and celebUid are required here, so only bucket_type can fall back to ""; no
 * image_banner_size key is sent.
 */
class ExploreBucketViewMoreBucketItemEvent(
    bucketId: String,
    bucketType: MixpanelEvent.BucketType?,
    categoryId: String,
    categoryName: String,
    celebType: MixpanelEvent.CelebType,
    celebUid: String,
) : MixpanelEvent(
    "Click Explore Bucket View More Bucket Item",
    mapOf(
        "bucket_id" to bucketId,
        "bucket_type" to (bucketType?.id ?: ""),
        "category_id" to categoryId,
        "category_name" to categoryName,
        "celeb_type" to celebType.id,
        "celeb_id" to celebUid,
    )
)
