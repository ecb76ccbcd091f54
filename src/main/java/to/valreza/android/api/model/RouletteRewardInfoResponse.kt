/*
 * Holds a roulette reward's id, uid, roulette id and title; Moshi generates its JSON adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class RouletteRewardInfoResponse(
  val id: String,
  val uid: String,
  val rouletteId: String,
  val title: String
)
