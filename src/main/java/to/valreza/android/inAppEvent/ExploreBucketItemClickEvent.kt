/*
 * Reports a click on an explore bucket item, with bucket, category and optional celeb and item
 * details.
 */
package to.valreza.android.inAppEvent

/**
 * Unlike the payment event, every key is always sent: a missing bucketType, imageBannerSize,
 * celebType, celebUid or itemUrl becomes "". For example, an item with no celeb reports celeb_type
 * "" and celeb_id "".
 */
class ExploreBucketItemClickEvent(
    bucketId: String,
    bucketType: MixpanelEvent.BucketType?,
    imageBannerSize: MixpanelEvent.ImageBannerSize?,
    categoryId: String,
    categoryName: String,
    celebType: MixpanelEvent.CelebType? = null,
    celebUid: String? = null,
    itemUrl: String? = null,
) : MixpanelEvent(
    "Click Explore Bucket Item",
    mapOf(
        "bucket_id" to bucketId,
        "bucket_type" to (bucketType?.id ?: ""),
        "image_banner_size" to (imageBannerSize?.id ?: ""),
        "category_id" to categoryId,
        "category_name" to categoryName,
        "celeb_type" to (celebType?.id ?: ""),
        "celeb_id" to (celebUid ?: ""),
        "item_url" to (itemUrl ?: "")
    )
)
