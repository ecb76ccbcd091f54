/*
 * Holds an optional integer rating, which is null when the rating key is absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RateProductPaidStoreProduct(
    val rating: Int? = null
)
