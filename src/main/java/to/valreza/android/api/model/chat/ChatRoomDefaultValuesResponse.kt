/*
 * Holds textMessage as messageInput, which is required, and mediaHeart as mediaPriceInHeart, which
 * is optional and defaults to null.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class ChatRoomDefaultValuesResponse(
  @Json(name = "textMessage")
  val messageInput: String,
  @Json(name = "mediaHeart")
  val mediaPriceInHeart: Int? = null,
)
