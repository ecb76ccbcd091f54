/*
 * Draws the hamburger toolbar button, whose red dot follows the top bar flag in the store state.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import to.valreza.android.ui.chatroom.item.composeContent.topbar.HamburgerBtn

internal class HamburgerButtonRenderer(private val fragment: DmChatRoomFragment) {

  @Composable
  fun renderHamburgerButton() {
    // Collecting the state flow recomposes this button whenever the store emits, so the dot
    // tracks the top bar state.
    val currentChatRoomUiEntity by fragment.viewModel.eventFlow.state.collectAsState()
    HamburgerBtn(
      hasRedDot = currentChatRoomUiEntity.topBarState.isVisibleRedDotOfHamburger,
      onClicked = HamburgerClickAction(fragment),
    )
  }
}
