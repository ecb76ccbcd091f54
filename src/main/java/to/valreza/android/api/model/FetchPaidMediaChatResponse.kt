/*
 * Holds one page of paid-media chat messages and a nullable nextPageCursor. Both are required
 * constructor arguments with no defaults.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.ChatMessageJson

@JsonClass(generateAdapter = true) @StabilityInferred(parameters = 0) data class FetchPaidMediaChatResponse(
  val paidMediaChats: List<ChatMessageJson>,
  val nextPageCursor: String?
)
