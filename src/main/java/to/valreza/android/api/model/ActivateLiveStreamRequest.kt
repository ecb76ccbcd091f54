/*
 * Request body carrying a streamer UUID and an integer local uid.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateLiveStreamRequest(
    val streamerUuid: String,
    val localUid: Int,
)
