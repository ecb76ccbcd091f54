/*
 * Describes one rank-list user whose rank may be absent; isCeleb is true only when userType is
 * exactly the lowercase string celebrity.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RankListItem(
  val id: String,
  val uid: String,
  val rank: Int? = null,
  val name: String,
  val username: String,
  val userType: String,
  val profileUrl: String,
  val hearts: Int,
  val isSexualCeleb: Boolean,
) {
  val isCeleb
    get() = userType == "celebrity"
}
