/*
 * Response model with the same two required fields as SavePaypleCardResponse: a
 * PaymentManagementEventStatus and an Int receivedHearts.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.PaymentManagementEventStatus

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SaveStripeCardResponse(
  val cardEventStatus: PaymentManagementEventStatus,
  val receivedHearts: Int
)
