/*
 * Parcelable plan record for post access settings, holding its price and a disabled flag.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostAccessConfigMembershipPlan(
    val id: String,
    val title: String,
    val price: MembershipPlanPrice,
    val isDisabled: Boolean,
) : Parcelable
