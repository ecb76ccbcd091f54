/*
 * Holds one product, decoded from the "product" key of a JSON object.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchProductResponse(
  val product: ProductResponse,
)
