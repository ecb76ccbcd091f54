/*
 * Reroll menu click handler that dispatches a dialog action built from the stored drawer content.
 */
package to.valreza.android.ui.chatroom

import app.chat.ChatRoomAction
import to.valreza.android.utils.logThrowable

internal class MisaToRerollClickAction(private val fragment: DmChatRoomFragment) : () -> Unit {

  override fun invoke() {
    // With no stored content, nothing is dispatched, and the exception is only logged, not thrown.
    fragment.viewModel.eventFlow.state.value.chatRoomDrawerMainState.reRollDialogContent?.also {
      fragment.viewModel.eventFlow.sendSideEffect(ChatRoomAction.ReRollDialog(it, false))
    } ?: IllegalArgumentException("DrawerMenuReRollDialogContent not found").logThrowable()
  }
}
