/*
 * Holds the upper and lower price bounds, parsed from JSON by Moshi.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipPlanPriceLimit(
    val max: MembershipPlanPrice,
    val min: MembershipPlanPrice,
)
