/*
 * Models a membership plan as one of three sealed, parcelable states, each holding the Instant of
 * its latest change.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Instant

sealed class MembershipPlanState : Parcelable {
    @Parcelize
    data class Enabled(
        val lastEnabledOn: Instant
    ) : MembershipPlanState()

    @Parcelize
    data class Disabled(
        val lastDisabledOn: Instant? = null
    ) : MembershipPlanState()

    @Parcelize
    data class Deleted(
        val lastDeletedOn: Instant
    ) : MembershipPlanState()
}
