/*
 * Draws the DM room's Compose toolbar from the store's top bar state: the other user's name (a tap
 * opens the profile), the call button while callBtnVisible, and the hamburger button with its red
 * dot. Taps go to the fragment's UI intent listener.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import to.valreza.android.R
import to.valreza.android.ui.chatroom.item.composeContent.topbar.HamburgerBtn

internal class DmChatToolbarRenderer(private val fragment: DmChatRoomFragment) {

  @Composable
  fun renderDmChatToolbar() {
    val state by fragment.viewModel.eventFlow.state.collectAsState()
    val topBar = state.chatRoomTopBarMainState
    val listener = DmChatRoomFragment.forwardUiIntentListener(fragment)
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = topBar.chatRoomTopBarProfile.name,
        modifier = Modifier.weight(1f).clickable { listener.onToolbarProfileClick() },
      )
      if (topBar.callBtnVisible) {
        IconButton(onClick = { listener.onToolbarCallButtonClick() }) {
          Icon(painter = painterResource(R.drawable.ic_phone_invert), contentDescription = null)
        }
      }
      HamburgerBtn(hasRedDot = topBar.isVisibleRedDotOfHamburger, onClicked = { listener.onToolbarDrawerButtonClick() })
    }
  }
}
