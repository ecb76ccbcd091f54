/*
 * Holds a required list of bucket items and an optional nextCursor, defaulting to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetItemsByBucketIdResponse(
    val nextCursor: String? = null,
    val items: List<GetItemsByBucketIdBucketItemResponse>
)
