/*
 * Holds one subscriber's subscription to a target user: its state, fee, membership plan and
 * timestamps. Moshi reads and writes it through a generated adapter. fromResponse builds it from
 * an API SubscriptionResponse by copying each field one to one.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.api.model.SubscriptionResponse

@JsonClass(generateAdapter = true)
data class Subscription(
    val subscriberUid: String,
    val targetUid: String,
    val state: SubscriptionState,

    val subscribedFee: Double,
    val subscribedCurrency: String?,

    val membershipPlanId: String,
    val nextMembershipPlanId: String? = null,

    val renewedOn: Instant? = null,
    val expiresOn: Instant? = null,
    val subscribedFrom: Instant? = null
) {
    /**
     * A missing expiry counts as expired. isBefore is strict, so an expiry equal to the current
     * instant still counts as active.
     */
    fun isSubscriptionExpired() = (expiresOn == null || state == SubscriptionState.EXPIRED || expiresOn.isBefore(Instant.now()))

    companion object {
        // Field names match the response, so every value passes through unchanged, nulls included.
        fun fromResponse(response: SubscriptionResponse) = Subscription(
            subscriberUid = response.subscriberUid,
            targetUid = response.targetUid,
            state = response.state,
            subscribedFee = response.subscribedFee,
            subscribedCurrency = response.subscribedCurrency,
            membershipPlanId = response.membershipPlanId,
            nextMembershipPlanId = response.nextMembershipPlanId,
            renewedOn = response.renewedOn,
            expiresOn = response.expiresOn,
            subscribedFrom = response.subscribedFrom
        )
    }
}
