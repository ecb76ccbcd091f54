/*
 * Content payload for a subscription renewal, with a generated Moshi adapter; the JSON key
 * membershipId fills the membershipPlanId property.
 */
package to.valreza.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenewSubscriptionData(
    val membershipPlanTitle: String,
    @Json(name = "membershipId") val membershipPlanId: String,
    val subscribedCurrency: MembershipPlanCurrency,
    val subscribedPrice: Double
) : ContentData()
