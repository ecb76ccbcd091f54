/*
 * Click handler that sends a drawer toolbar press to the fragment's UI intent listener.
 */
package to.valreza.android.ui.chatroom

internal class HamburgerClickAction(private val fragment: DmChatRoomFragment) : () -> Unit {

  override fun invoke() {
    DmChatRoomFragment.forwardUiIntentListener(fragment).onToolbarDrawerButtonClick()
  }
}
