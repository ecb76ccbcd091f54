/*
 * Holds one rank number linking a followee uid to a follower uid, with all three fields required.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Rank(
  val followeeUid: String,
  val followerUid: String,
  val rank: Int,
)
