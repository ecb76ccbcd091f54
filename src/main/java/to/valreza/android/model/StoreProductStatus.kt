/*
 * Product statuses; IN_REVIEW maps to camel-case "inReview" while the rest are lowercase.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class StoreProductStatus {
	@Json(name = "published")
	PUBLISHED,

	@Json(name = "deleted")
	DELETED,

	@Json(name = "draft")
	DRAFT,

	@Json(name = "inReview")
	IN_REVIEW,
}
