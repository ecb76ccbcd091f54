/*
 * Holds one subscription entry decoded from JSON, pairing a target user with the current and
 * optional next membership plan, fee, dates and status flags.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Keys missing from the JSON take the constructor defaults; non-null fields without defaults must
 * be present.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionListItem(
    val targetUid: String,
    val targetName: String? = null,
    val targetUsername: String? = null,
    val targetUserType: String? = null,
    val targetProfileUrl: String? = null,
    val membershipPlanId: String,
    val membershipPlan: MembershipPlan,
    val nextMembershipPlanId: String? = null,
    val nextMembershipPlan: MembershipPlan? = null,
    val state: SubscriptionState,
    val subscribedFee: Double,
    val subscribedCurrency: String,
    val renewedOn: Instant? = null,
    val expiresOn: Instant? = null,
    val isExpired: Boolean,
    val showNotice: Boolean,
    val paidByOnetimePaymentMethod: Boolean? = false,
) {
    /**
     * Yields null when targetUserType is absent. Otherwise it is true only for the exact string
     * "celebrity".
     */
    fun isTargetCeleb(): Boolean? {
        return targetUserType?.let {
            it == "celebrity"
        }
    }
}
