/*
 * Fills a column with the AI twin notice dialog, taking its text from the chat bot setting in
 * state supplied by the caller.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.chat.ChatRoomMainState
import to.valreza.android.ui.chatroom.dialog.MisaToNoticeDialogContent

internal class NoticeDialogRenderer(
  private val state: State<ChatRoomMainState>,
  private val fragment: DmChatRoomFragment,
) {

  @Composable
  fun ColumnScope.renderNoticeDialog() {
    // A missing setting or notice gives an empty title and description, and the dialog is still
    // drawn.
    val title = state.value.misaToChatBotSetting?.chatBotNotice?.title ?: ""
    val desc = state.value.misaToChatBotSetting?.chatBotNotice?.desc ?: ""
    MisaToNoticeDialogContent(
      title = title,
      body = desc,
      onConfirm = NoticeDismissAction(fragment),
    )
  }
}
