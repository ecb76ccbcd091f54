/*
 * Draws the AI twin reroll drawer menu, shown or hidden by the drawer state's visibility flag,
 * with a click handler that dispatches the reroll dialog action.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import to.valreza.android.ui.chatroom.item.composeContent.drawer.MisaToRerollMenu

internal class MisaToRerollMenuRenderer(private val fragment: DmChatRoomFragment) {

  @Composable
  fun renderMisaToRerollMenu() {
    val chatRoomViewState by fragment.viewModel.eventFlow.state.collectAsState()
    MisaToRerollMenu(
      isVisible = chatRoomViewState.drawerState.misaToReRollVisible,
      onClick = MisaToRerollClickAction(fragment),
    )
  }
}
