/*
 * Holds one subscription record decoded by Moshi, whose @Json names map server keys such as uid
 * and celebUid onto renamed properties.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.SubscriptionState

/**
 * With the generated adapter, a missing key for a non-null property without a default fails
 * decoding, while defaulted nullable properties may be absent and become null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionInfoResponse(
    @Json(name = "uid") val subscriberUid: String,
    @Json(name = "celebUid") val targetUid: String,
    @Json(name = "membershipId") val membershipPlanId: String,
    @Json(name = "membership") val membershipPlan: MembershipPlanResponse,
    @Json(name = "nextMembershipId") val nextMembershipPlanId: String? = null,
    @Json(name = "nextMembership") val nextMembershipPlan: MembershipPlanResponse? = null,
    val state: SubscriptionState,
    @Json(name = "subscribedPrice") val subscribedFee: Double,
    val subscribedCurrency: String?,
    val renewedOn: Instant? = null,
    val expiresOn: Instant? = null,
    val subscribedFrom: Instant? = null
)
