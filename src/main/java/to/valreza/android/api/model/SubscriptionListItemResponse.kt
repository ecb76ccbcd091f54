/*
 * Describes one subscription entry decoded from server JSON by Moshi, mapping its keys onto
 * renamed properties. The JSON keys "celebUid", "membershipId" and "subscribedPrice" become
 * targetUid, membershipPlanId and subscribedFee.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.SubscriptionState

/**
 * Moshi generates this class's adapter at build time. Properties with defaults may be absent from
 * the JSON. If a non-null property with no default is missing or null, decoding fails.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionListItemResponse(

    @Json(name = "uid") val subscriberUid: String,
    @Json(name = "celebUid") val targetUid: String,
    @Json(name = "celeb") val targetExtra: SubscriptionListResponseItemTargetExtra? = null,

    @Json(name = "membershipId") val membershipPlanId: String,
    @Json(name = "membership") val membershipPlan: MembershipPlanResponse,

    @Json(name = "nextMembershipId") val nextMembershipPlanId: String? = null,
    @Json(name = "nextMembership") val nextMembershipPlan: MembershipPlanResponse? = null,

    @Json(name = "migratedMembership") val migratedMembershipPlan: MembershipPlanResponse? = null,

    val state: SubscriptionState,
    @Json(name = "subscribedPrice") val subscribedFee: Double,
    val subscribedCurrency: String?,
    val renewedOn: Instant? = null,
    val expiresOn: Instant? = null,
    val showNotice: Boolean? = null,
    val paidByOnetimePaymentMethod: Boolean?
)
