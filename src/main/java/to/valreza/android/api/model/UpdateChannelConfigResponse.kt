/*
 * Channel settings returned after a config update, with bookmark and mute state.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateChannelConfigResponse(
    val cid: String,
    val uid: String,
    val isBookmarked: Boolean,
    val isMuted: Boolean,
)
