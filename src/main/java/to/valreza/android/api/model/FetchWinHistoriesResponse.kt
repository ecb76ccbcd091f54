/*
 * One page of roulette win histories: nextPageCursor defaults to null when absent, while the list
 * is required.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchWinHistoriesResponse(
  val nextPageCursor: String? = null,
  val rouletteWinHistories: List<FetchWinHistoriesResponseHistoryItem>,
)
