/*
 * Says who a live cast being set up is for: everyone, or holders of one membership plan. It is
 * Parcelable so the choice can be written to a Parcel, for example in a Bundle.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LiveCastConfiguringTarget : Parcelable {

    @Parcelize
    object Public : LiveCastConfiguringTarget()

    @Parcelize
    data class Membership(val membershipPlan: MembershipPlan) : LiveCastConfiguringTarget()

    val selectedMembershipPlan: MembershipPlan?
        get() {
            return when (this) {
                is Public -> null
                is Membership -> membershipPlan
            }
        }

    /**
     * Membership maps to SUBSCRIBER and drops the specific plan.
     */
    fun toLiveStreamTarget(): LiveStreamTarget {
        return when (this) {
            is Public -> LiveStreamTarget.ALL
            is Membership -> LiveStreamTarget.SUBSCRIBER
        }
    }
}
