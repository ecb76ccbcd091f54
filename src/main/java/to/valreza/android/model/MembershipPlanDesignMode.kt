/*
 * Says whether a membership plan is being created or an existing one, named by id, is being
 * edited; it is Parcelable so the mode fits in a Bundle.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
sealed class MembershipPlanDesignMode : Parcelable {

    @StabilityInferred(parameters = 0)
    @Parcelize
    object Create : MembershipPlanDesignMode()

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class Edit(
        val id: String
    ) : MembershipPlanDesignMode()
}
