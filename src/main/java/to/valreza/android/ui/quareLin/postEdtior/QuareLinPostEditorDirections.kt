/*
 * Builds the navigation actions that leave the post editor, each carrying only an action ID and no
 * arguments. The private constructor leaves the companion functions as the only entry point.
 */
package to.valreza.android.ui.quareLin.postEdtior

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import to.valreza.android.R

class QuareLinPostEditorDirections private constructor() {
    companion object {
        fun actionQuareLinPostEditorToQuareLinPostEditorComplete(): NavDirections = ActionOnlyNavDirections(R.id.action_quareLinPostEditor_to_quareLinComplete)
        fun actionQuareLinPostEditorToQuareLinPostEditorCompleteAll(): NavDirections = ActionOnlyNavDirections(R.id.action_quareLinPostEditor_to_quareLinCompleteAll)
    }
}
