/*
 * Pairs a roulette win history id with a sent flag; Moshi generates its JSON adapter.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class RouletteCustomRewardSentStateButtonInfoResponse(
    val rouletteWinHistoryId: String,
    val sent: Boolean,
)
