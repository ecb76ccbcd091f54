/*
 * Parcelable plan list with optional subscriber-only flags for posts and replies.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostAccessConfigMembershipPlanListAccess(
    val list: List<PostAccessConfigMembershipPlan>,
    val postAccessSubsOnly: Boolean? = null,
    val replyAccessSubsOnly: Boolean? = null,
) : Parcelable
