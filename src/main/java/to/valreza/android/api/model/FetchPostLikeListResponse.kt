/*
 * Moshi-mapped response that holds the list of user strings under "users".
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchPostLikeListResponse(
    val users: List<String>,
)
