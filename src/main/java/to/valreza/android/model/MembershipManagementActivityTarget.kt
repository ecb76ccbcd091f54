/*
 * Which screen MembershipManagementActivity opens first: the plan list, the free-plan design step,
 * or the plan design step in a given mode. It is Parcelable so it travels as an intent extra.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MembershipManagementActivityTarget : Parcelable {

    @Parcelize
    object MembershipPlanList : MembershipManagementActivityTarget()

    @Parcelize
    object MembershipFreePlanDesign : MembershipManagementActivityTarget()

    @Parcelize
    data class MembershipPlanDesign(
        val mode: MembershipPlanDesignMode
    ) : MembershipManagementActivityTarget()
}
