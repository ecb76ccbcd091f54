/*
 * Holds a shipping invoice's tracking number and carrier, serialized under the JSON keys
 * "numberOfInvoice" and "logisticsServiceCompany" rather than the property names.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateRouletteRewardShippingInvoiceRequestInvoice(
    @Json(name = "numberOfInvoice")
    val trackingNumber: String,
    @Json(name = "logisticsServiceCompany")
    val carrier: String,
)
