/*
 * Carries a live call answer: an optional Agora token, required session data and an optional ring.
 */
package to.valreza.android.api.model.videoCall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCallResponse(
    @Json(name = "agoraToken")
    val agoraToken: String?,
    @Json(name = "session")
    val session: SessionData,
    @Json(name = "ring")
    val ring: Ring?
)
