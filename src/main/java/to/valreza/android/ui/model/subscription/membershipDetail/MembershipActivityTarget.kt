/*
 * Parcelable target whose one case, MembershipDetail, carries a plan id through Intents or
 * Bundles.
 */
package to.valreza.android.ui.model.subscription.membershipDetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MembershipActivityTarget : Parcelable {
    @Parcelize
    data class MembershipDetail(val membershipPlanId: String) : MembershipActivityTarget()
}
