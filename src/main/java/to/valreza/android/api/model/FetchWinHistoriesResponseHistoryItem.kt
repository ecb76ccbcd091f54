/*
 * One roulette win record: a creation time as an Instant plus string ids; every property is
 * required, with no defaults.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchWinHistoriesResponseHistoryItem(
  val createdOn: Instant,
  val rouletteRewardId: String,
  val rouletteId: String,
  val rouletteOwnerUid: String,
  val uid: String,
  val id: String,
)
