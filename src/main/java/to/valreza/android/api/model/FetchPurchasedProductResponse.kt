/*
 * Holds one page of purchased products with an optional cursor that defaults to null when absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class  FetchPurchasedProductResponse(
    val products: List<PurchasedProductResponseItem>,
    val nextPageCursor: String? = null
)
