/*
 * Holds one live stream viewer; JSON userKey maps to uid and user to profile, which defaults to
 * null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStreamViewerListItemResponse(
  @Json(name = "userKey") val uid: String,
  val liveId: String,
  @Json(name = "user") val profile: ProfileResponse? = null,
)
