/*
 * Parcelable pairing of a plan with whether it grants access.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostAccessConfigMembershipPlanListItem(
    val plan: PostAccessConfigMembershipPlan,
    val isAccessible: Boolean,
) : Parcelable
