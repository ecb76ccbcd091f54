/*
 * Pairs the reward from a roulette play (key rouletteReward) with the next roulette configuration
 * (key roulette); both are required.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class RequestRoulettePlayResultResponse(
    @Json(name = "rouletteReward")
    val reward: RouletteRewardResponse,
    @Json(name = "roulette")
    val nextRoulette: RouletteConfigResponse,
)
