/*
 * Shipping state for one entity named by entityType and entityId; address and invoice may be
 * absent and default to null, and shipped is required.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ShippingInfoResponse(
    val entityType: String,
    val entityId: String,
    val shippingAddress: ShippingAddressResponse? = null,
    val shippingInvoice: ShippingInvoiceResponse? = null,
    val shipped: Boolean,
)
