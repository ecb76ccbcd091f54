/*
 * Moshi-decoded entry holding a uid (JSON key userKey), a liveId, a profile (key user), a target
 * and an optional startedAt.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.Profile

@JsonClass(generateAdapter = true)
data class ActiveLiveStreamItemResponse(
    @Json(name = "userKey") val uid: String,
    val liveId: String,
    @Json(name = "user") val profile: Profile,
    val startedAt: Instant? = null,
    val target: String
)
