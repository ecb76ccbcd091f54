/*
 * Defines the "Enter Explore Bucket View More" event, which sends the bucket's id and type, the
 * image banner size, and the category's id and name.
 */
package to.valreza.android.inAppEvent

/**
 * bucketType and imageBannerSize may be null, and either one is then sent as an empty string
 * instead of being left out.
 */
class EnterExploreBucketViewMoreEvent(
    bucketId: String,
    bucketType: MixpanelEvent.BucketType?,
    imageBannerSize: MixpanelEvent.ImageBannerSize?,
    categoryId: String,
    categoryName: String,
) : MixpanelEvent(
    eventName = "Enter Explore Bucket View More",
    eventProperties = mapOf(
        "bucket_id" to bucketId,
        "bucket_type" to (bucketType?.id ?: ""),
        "image_banner_size" to (imageBannerSize?.id ?: ""),
        "category_id" to categoryId,
        "category_name" to categoryName,
    )
)
