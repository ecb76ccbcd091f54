/*
 * Request body carrying one required reason string, serialized by
 * StopPurchaseConfirmPeriodRequestJsonAdapter.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StopPurchaseConfirmPeriodRequest(
    val reason: String
)
