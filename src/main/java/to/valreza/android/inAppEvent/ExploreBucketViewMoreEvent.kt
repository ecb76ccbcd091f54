/*
 * Reports a view-more click on an explore bucket, with bucket and category details.
 */
package to.valreza.android.inAppEvent

/**
 * bucketType and imageBannerSize may be null and are then sent as "", so all five keys are always
 * present.
 */
class ExploreBucketViewMoreEvent(
    bucketId: String,
    bucketType: MixpanelEvent.BucketType?,
    imageBannerSize: MixpanelEvent.ImageBannerSize?,
    categoryId: String,
    categoryName: String,
) : MixpanelEvent(
    "Click Explore Bucket View More",
    eventProperties = mapOf(
        "bucket_id" to bucketId,
        "bucket_type" to (bucketType?.id ?: ""),
        "image_banner_size" to (imageBannerSize?.id ?: ""),
        "category_id" to categoryId,
        "category_name" to categoryName
    )
)
