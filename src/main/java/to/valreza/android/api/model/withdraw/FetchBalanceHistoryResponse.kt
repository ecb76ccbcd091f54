/*
 * Holds one page of balance-history items and an optional cursor, which defaults to null when
 * absent.
 */
package to.valreza.android.api.model.withdraw

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchBalanceHistoryResponse(
    val items: List<BalanceHistoryItemResponse>,
    val nextPageCursor: String? = null
)
