/*
 * Wraps one required RateProductPaidStoreProduct, converted to and from JSON by
 * RateProductResponseJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class RateProductResponse(
  public val paidStoreProduct: RateProductPaidStoreProduct,
)
