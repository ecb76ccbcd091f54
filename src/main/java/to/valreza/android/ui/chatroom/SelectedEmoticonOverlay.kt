/*
 * Shows the emoticon chosen for sending, or nothing when none is selected. Its delete action
 * clears the selection by pushing a SendingEmoticonUpdated(null) state update to the view model.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import app.chat.ChatRoomStateUpdate
import to.valreza.android.api.model.Emoticon
import to.valreza.android.ui.chatroom.screen.ChatRoomSelectedEmoticonComponent

@Composable
fun SelectedEmoticonOverlay(
    selectedEmoticon: Emoticon?,
    fragment: DmChatRoomFragment,
) {
    if (selectedEmoticon != null) {
        ChatRoomSelectedEmoticonComponent(
            emoticonUrl = selectedEmoticon.imageUrl,
            onCloseBtnClicked = { fragment.viewModel.eventFlow.dispatchIntent(ChatRoomStateUpdate.SendingEmoticonUpdated(null)) },
        )
    }
}
