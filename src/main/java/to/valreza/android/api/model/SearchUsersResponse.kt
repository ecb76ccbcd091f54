/*
 * Holds a list of SearchUserResponse and an optional cursor mapped to the JSON key
 * "nextPageCursor".
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchUsersResponse(
    val users: List<SearchUserResponse>,
    @Json(name = "nextPageCursor") val cursor: String? = null,
)
