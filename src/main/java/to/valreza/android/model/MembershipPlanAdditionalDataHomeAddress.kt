/*
 * Holds the optional home address fields of a membership plan; Moshi maps the JSON keys zipCode,
 * address1 and address2 onto postcode, address and addressDetailed.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class MembershipPlanAdditionalDataHomeAddress(
    val phoneNumber: String? = null,
    @Json(name = "zipCode") val postcode: String? = null,
    @Json(name = "address1") val address: String? = null,
    @Json(name = "address2") val addressDetailed: String? = null
)
