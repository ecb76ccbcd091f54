/*
 * Navigation actions from the post editor home to its post access, text access and reservation
 * settings screens. Each is an ActionOnlyNavDirections that carries only the action id and no
 * arguments.
 */
package to.valreza.android.ui.feed.editor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class PostEditorHomeDirections {
    companion object {
        fun toPostAccessConfig(): NavDirections =
            ActionOnlyNavDirections(R.id.action_postEditorHome_to_postEditorPostAccessConfig)

        fun toTextAccessConfig(): NavDirections =
            ActionOnlyNavDirections(R.id.action_postEditorHome_to_postEditorTextAccessConfig)

        fun toReservationConfig(): NavDirections =
            ActionOnlyNavDirections(R.id.action_postEditorHome_to_postEditorReservationConfig)
    }
}
