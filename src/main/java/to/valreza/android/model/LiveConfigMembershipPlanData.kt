/*
 * Pairs a membership plan with its subscriber count, parcelable across Android components.
 */
package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveConfigMembershipPlanData(
    val membershipPlan: MembershipPlan,
    val subscriberCount: Int
) : Parcelable
