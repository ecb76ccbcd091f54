/*
 * Request model holding one required Boolean, serialised under the key withTestPayment.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SaveStripeCardRequest(
  val withTestPayment: Boolean
)
