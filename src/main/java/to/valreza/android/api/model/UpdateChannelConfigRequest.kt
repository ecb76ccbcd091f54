/*
 * Carries a channel id and an optional mute flag, serialized by a generated Moshi adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateChannelConfigRequest(
    val cid: String,
    val isMuted: Boolean?
)
