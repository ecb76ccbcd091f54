/*
 * Pairs a list of chat messages with a non-null nextFetchInfo; neither property has a default.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.ChannelFetchInfoJson
import to.valreza.android.model.ChatMessageJson

@JsonClass(generateAdapter = true)
public data class FetchedChatMessages(
  public val items: List<ChatMessageJson>,
  public val nextFetchInfo: ChannelFetchInfoJson,
)
