/*
 * Holds the client secret returned when a Stripe setup intent is created.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CreateStripeSetupIntentResponse(
  val clientSecret: String
)
