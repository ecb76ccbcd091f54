/*
 * Holds one required Int rating, read and written as JSON by RateProductRequestJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class RateProductRequest(
  public val rating: Int,
)
