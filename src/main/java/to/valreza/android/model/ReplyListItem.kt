/*
 * Holds a Reply with an optional author profile, mentioned profile and parent reply id, each
 * defaulting to null when the JSON omits it.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class ReplyListItem(
  public val reply: Reply,
  public val authorProfile: Profile? = null,
  public val mentionedProfile: Profile? = null,
  public val parentReplyId: String? = null,
)
