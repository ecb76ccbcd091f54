/*
 * Shows a modal bottom sheet holding the notice dialog while the store state carries a chat bot
 * setting, and resets the chat room when the sheet is dismissed.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet

internal class ModalBottomSheetRenderer(private val fragment: DmChatRoomFragment) {

  @Composable
  fun renderModalBottomSheet() {
    val state = fragment.viewModel.eventFlow.state.collectAsState()
    val showBottomSheet =
      remember(key1 = state.value.misaToChatBotSetting) {
        state.value.misaToChatBotSetting != null
      }
    if (showBottomSheet) {
      ValrezaModalBottomSheet(
        isVisible = showBottomSheet,
        onDismissRequest = ModalBottomSheetDismissAction(fragment),
      ) {
        // The collected State is passed instead of a snapshot, so the dialog reads the latest
        // setting.
        with(NoticeDialogRenderer(state, fragment)) { renderNoticeDialog() }
      }
    }
  }
}
