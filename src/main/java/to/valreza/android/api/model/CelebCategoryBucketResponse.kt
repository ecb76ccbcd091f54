/*
 * Holds one category bucket as received from JSON and converts it into the app's Bucket model.
 * toBucket maps the type and image-banner-size strings onto enums and throws on any unrecognised
 * value. It also derives two flags from the type and passes them to Bucket along with the caller's
 * category name.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketImageBannerSize
import to.valreza.android.model.BucketType

@JsonClass(generateAdapter = true)
data class CelebCategoryBucketResponse(
    val id: String,
    val categoryId: String,
    val type: String,
    val isPredefined: Boolean,
    val title: String,
    val description: String? = null,
    val header: String? = null,
    val imageBannerSize: String? = null,
    val order: Int,
    val countriesAllowed: List<String>,
    val countriesDisallowed: List<String>,
) {
    fun toBucket(categoryName: String): Bucket {
        // Matching is exact and case-sensitive, so "livestream" throws; this local shadows the
        // type string property for the rest of the method.
        val type = when (this.type) {
            "LiveStream" -> BucketType.LIVE_STREAM
            "PopularCreators" -> BucketType.POPULAR_CREATORS
            "NewCreators" -> BucketType.NEW_CREATORS
            "BigBanner" -> BucketType.BIG_BANNER
            "ImageBanner" -> BucketType.IMAGE_BANNER
            "CreatorsCuration" -> BucketType.CREATORS_CURATION
            else -> throw IllegalArgumentException("invalid bucket.type : ${this.type}")
        }

        // A null size stays null, but a non-null value other than "S" or "L" throws.
        val imageBannerSize = this.imageBannerSize?.let {
            when (it) {
                "S" -> BucketImageBannerSize.IMAGE_BANNER_SMALL
                "L" -> BucketImageBannerSize.IMAGE_BANNER_LARGE
                else -> throw IllegalArgumentException("invalid bucket.imageBannerSize: ${this.imageBannerSize}")
            }
        }

        // The two positional booleans come from the type. For example, "NewCreators" gives true
        // and false, "CreatorsCuration" gives true and true, and every other type gives false and
        // false.
        return Bucket(
            id,
            title,
            description,
            header,
            type,
            imageBannerSize,
            countriesAllowed,
            countriesDisallowed,
            isPredefined,
            type == BucketType.NEW_CREATORS || type == BucketType.CREATORS_CURATION,
            type == BucketType.CREATORS_CURATION,
            categoryId,
            categoryName
        )
    }
}
