/*
 * Response body holding the live stream returned after a background change.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetLiveStreamBackgroundResponse(val livestream: LiveStreamAgoraResponse)
