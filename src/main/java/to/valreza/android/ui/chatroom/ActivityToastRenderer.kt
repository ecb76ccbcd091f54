/*
 * Hosts the custom toast overlay on the hosting activity's window, and draws nothing while the
 * fragment has no activity.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import to.valreza.android.ui.component.CustomToastItem

internal class ActivityToastRenderer(private val fragment: DmChatRoomFragment) {

  @Composable
  fun renderActivityToast() {
    fragment.activity?.also {
      CustomToastItem(window = it.window)
    }
  }
}
