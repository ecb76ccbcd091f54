/*
 * One page of ranking entries; an absent nextPageCursor reads as null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankListResponse(
    val ranking: List<RankListResponseItem>,
    val nextPageCursor: String? = null
)
