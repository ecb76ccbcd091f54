/*
 * Parcelable wrapper around one QuareLinMembershipPlanConfig. Because @Parcelize writes the
 * config into the parcel, that type must itself be parcelable.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanConfig

@Parcelize
data class MembershipPlanPublishTarget(
  val membershipPlan: QuareLinMembershipPlanConfig,
) : Parcelable
