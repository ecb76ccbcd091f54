/*
 * Holds the outcome of a payment-method deletion as one required success flag.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeletePaymentMethodResponse(
    val success: Boolean,
)
