/*
 * Response body wrapping one required LiveStreamAgoraResponse under livestream.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetLiveStreamTargetResponse(
  val livestream: LiveStreamAgoraResponse
)
