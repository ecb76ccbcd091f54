/*
 * Supplies navigation actions without arguments from the creator profile editor to either the
 * completion screen or the all-complete screen. Each one wraps only an action resource ID.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class CreatorProfileEditorDirections {
    companion object {
        fun toQuareLinCreatorProfileCompleteWithProfileEditor(): NavDirections =
                ActionOnlyNavDirections(R.id.action_quareLinProfileEditor_to_quareLinComplete)

        fun toQuareLinCreatorProfileCompleteAllWithProfileEditor(): NavDirections =
                ActionOnlyNavDirections(R.id.action_quareLinProfileEditor_to_quareLinCompleteAll)
    }
}
