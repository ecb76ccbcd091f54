/*
 * Response body holding the live stream returned after a notice update.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetLiveStreamNoticeResponse(val livestream: LiveStreamAgoraResponse)
