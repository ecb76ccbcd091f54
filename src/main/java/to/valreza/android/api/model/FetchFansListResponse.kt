/*
 * Holds one page of fan users and an optional next-page cursor.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchFansListResponse(
    val users: List<FetchFansListResponseItem>,
    val nextPageCursor: String? = null
)
