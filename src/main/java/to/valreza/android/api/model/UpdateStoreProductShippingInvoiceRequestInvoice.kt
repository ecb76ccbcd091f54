/*
 * Holds the invoice as three required strings; trackingNumber and carrier are read and written
 * under the JSON keys numberOfInvoice and logisticsServiceCompany.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateStoreProductShippingInvoiceRequestInvoice(
    val deliveryStatus: String,
    @Json(name = "numberOfInvoice") val trackingNumber: String,
    @Json(name = "logisticsServiceCompany") val carrier: String
)
