/*
 * Draws the hamburger toolbar button, whose open look follows the drawer flag in the store state.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import to.valreza.android.ui.chatroom.item.composeContent.topbar.HamburgerBtn

internal class HamburgerButtonRenderer(private val fragment: DmChatRoomFragment) {

  @Composable
  fun renderHamburgerButton() {
    // Collecting the state flow recomposes this button whenever the store emits, so the icon
    // tracks the drawer.
    val currentChatRoomUiEntity by fragment.viewModel.eventFlow.state.collectAsState()
    HamburgerBtn(
      isDrawerOpen = currentChatRoomUiEntity.topBarState.isDrawerOpen,
      onToolbarDrawerButtonClick = HamburgerClickAction(fragment),
    )
  }
}
