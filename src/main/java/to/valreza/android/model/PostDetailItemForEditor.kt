/*
 * A smaller post wrapper with only the two visibility flags; either may be absent from JSON and
 * then stays null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PostDetailItemForEditor(
  val post: Post,
  /**
   * Whether the content is hidden
   * */
  val hideContent: Boolean? = null,
  /**
   * Whether the replies are hidden
   * */
  val hideReplies: Boolean? = null,
)
