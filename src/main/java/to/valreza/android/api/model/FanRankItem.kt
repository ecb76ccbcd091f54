/*
 * Pairs an integer rank with a uid string; FanRankItemJsonAdapter converts it to and from JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FanRankItem(
  val rank: Int,
  val uid: String,
)
