/*
 * Shipping address received from the API; zipCode, address1 and phoneNumber are required, and the
 * nullable fields default to null when absent.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ShippingAddressResponse(
    val name: String? = null,
    val country: String? = null,
    val zipCode: String,
    val address1: String,
    val address2: String? = null,
    val phoneNumber: String,
    val message: String? = null,
)
