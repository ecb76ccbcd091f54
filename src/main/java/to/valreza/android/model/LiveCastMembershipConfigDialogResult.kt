/*
 * Result of the membership config dialog: either a chosen plan id or the public target.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LiveCastMembershipConfigDialogResult : Parcelable {
    @Parcelize
    data class Selected(val membershipPlanId: String) : LiveCastMembershipConfigDialogResult()
    @Parcelize
    object Public : LiveCastMembershipConfigDialogResult()
}
