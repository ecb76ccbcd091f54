/*
 * Holds the chatRoomDefaultValue object, exposed as chatRoom, which is required and has no
 * default.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class ChannelDefaultValuesResponse(
  @Json(name = "chatRoomDefaultValue")
  val chatRoom: ChatRoomDefaultValuesResponse,
)
