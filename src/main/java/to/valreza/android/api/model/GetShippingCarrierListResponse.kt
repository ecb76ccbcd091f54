/*
 * Carries one shipping carrier's required name and code; generateAdapter tells Moshi to use a
 * generated JSON adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GetShippingCarrierListResponse(
    val name: String,
    val code: String
)
