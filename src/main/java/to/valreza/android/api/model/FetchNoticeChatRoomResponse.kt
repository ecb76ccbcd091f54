/*
 * A response model pairing a required channel with an optional background image URL that defaults
 * to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) @StabilityInferred(parameters = 0) data class FetchNoticeChatRoomResponse(
  val channel: ChannelResponse,
  val bgImageUrl: String? = null
)
