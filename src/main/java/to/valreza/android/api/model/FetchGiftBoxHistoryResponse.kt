/*
 * Moshi-parsed page of gift box history: a required item list and a cursor that defaults to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchGiftBoxHistoryResponse(
    val nextPageCursor: String? = null,
    val giftBoxItems: List<GiftBoxItemResponse>
)
