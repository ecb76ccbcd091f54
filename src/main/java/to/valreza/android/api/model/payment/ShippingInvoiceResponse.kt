/*
 * Invoice details made of three required strings with no defaults, so the JSON must supply each
 * key.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ShippingInvoiceResponse(
    val numberOfInvoice: String,
    val logisticsServiceCompany: String,
    val logisticsServiceCompanyName: String
)
