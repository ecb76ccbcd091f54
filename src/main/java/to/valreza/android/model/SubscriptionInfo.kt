/*
 * Turns a nullable subscription-info API response into the app's SubscriptionInfo model. It copies
 * the response's flat subscription fields into a Subscription and converts the current plan and
 * the optional next plan with toMembershipPlan. A null response gives an instance whose three
 * properties all keep their null defaults, so callers always get an object rather than null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.SubscriptionInfoResponse

@JsonClass(generateAdapter = true)
data class SubscriptionInfo(
        val subscription: Subscription? = null,
        val membershipPlan: MembershipPlan? = null,
        val nextMembershipPlan: MembershipPlan? = null
) {
    companion object {
        fun fromResponse(response: SubscriptionInfoResponse?): SubscriptionInfo {
            return if (response != null) {
                val membershipPlan = response.membershipPlan.toMembershipPlan()
                // The next plan is converted only when the response has one; otherwise the
                // property stays null.
                val nextMembershipPlan: MembershipPlan? = response.nextMembershipPlan?.toMembershipPlan()
                val subscription = Subscription(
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
                SubscriptionInfo(
                        subscription = subscription,
                        membershipPlan = membershipPlan,
                        nextMembershipPlan = nextMembershipPlan
                )
            } else {
                // Equivalent to constructing with no arguments: every field is null.
                SubscriptionInfo()
            }
        }
    }
}
