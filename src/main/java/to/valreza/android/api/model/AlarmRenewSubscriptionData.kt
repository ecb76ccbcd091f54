/*
 * Renewed subscription payload: a required subscription and optional membership, null when absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmRenewSubscriptionData(
    /** 알람 구독 정보 */
    val subscription: AlarmSubscriptionData,

    /** 멤버십 정보 (있는 경우) */
    val membership: MembershipPlanResponse? = null
)
