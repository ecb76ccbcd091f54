/*
 * Holds one page of store products, with an optional cursor for the next page that defaults to
 * null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchStoreListResponse(
    val products: List<StoreListResponseStoreItem>,
    val nextPageCursor: String? = null,
)
