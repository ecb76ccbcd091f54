/*
 * Response with a required nextInitialCursor, an optional itemCursor and a required list of chat
 * messages.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.ChatMessageJson

@JsonClass(generateAdapter = true)
public data class ChatUpdatedItemsResponse(
  public val nextInitialCursor: String,
  public val itemCursor: String?,
  public val items: List<ChatMessageJson>,
)
