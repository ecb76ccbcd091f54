/*
 * Provides the navigation action from the send-media home screen to its optional configuration
 * destination, carrying no arguments.
 */
package to.valreza.android.ui.chatroom.sendMedia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class SendMediaConfigHomeDirections {
  companion object {
    /**
     *  @return a generated `action` whose destination is `sendMediaConfigOptional`
     */
    fun getActionToSendMediaConfigOptional(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sendMediaConfigHome_to_sendMediaConfigOptional)
  }
}
