/*
 * Response model that Moshi maps from JSON, where the key needCertification fills
 * needIdentificationCheck and both fields are required.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchPaymentMethodResponse(

    @Json(name = "needCertification") val needIdentificationCheck: Boolean,

    val paymentMethods: List<PaymentMethodResponse>,
)
