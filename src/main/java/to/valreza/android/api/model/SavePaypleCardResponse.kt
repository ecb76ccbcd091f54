/*
 * Response model with two required fields, a PaymentManagementEventStatus and an Int
 * receivedHearts, read and written by SavePaypleCardResponseJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.PaymentManagementEventStatus

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SavePaypleCardResponse(
  val cardEventStatus: PaymentManagementEventStatus,
  val receivedHearts: Int
)
