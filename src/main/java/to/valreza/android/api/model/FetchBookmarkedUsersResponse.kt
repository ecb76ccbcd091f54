/*
 * Holds a list of ProfileResponse values and an optional nextCursor string that defaults to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchBookmarkedUsersResponse(
  val users: List<ProfileResponse>,
  val nextCursor: String? = null,
)
