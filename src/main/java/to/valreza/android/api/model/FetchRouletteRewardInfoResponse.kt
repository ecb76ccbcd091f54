/*
 * Holds the decoded roulette reward reply: a required list of reward entries read from the JSON
 * key rouletteRewards.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchRouletteRewardInfoResponse(
    @Json(name = "rouletteRewards")
    val rewards: List<RouletteRewardInfoResponse>,
)
