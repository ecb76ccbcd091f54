/*
 * Draws a preview of the emoticon picked for sending, and draws nothing when none is picked.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import app.chat.ChatRoomStateUpdate
import to.valreza.android.api.model.Emoticon
import to.valreza.android.ui.chatroom.screen.ChatRoomSelectedEmoticonComponent

class SelectedEmoticonContent(
    private val selectedEmoticon: Emoticon?,
    private val fragment: NoticeChatRoomFragment
) {

    @Composable
    fun RenderSelectedEmoticon() {
        // Closing the preview clears the pick by sending a null SendingEmoticonUpdated to the chat
        // room store, rather than by changing local state.
        selectedEmoticon?.let { emoticon ->
            ChatRoomSelectedEmoticonComponent(
                emoticonUrl = emoticon.imageUrl,
                onCloseBtnClicked = {
                    fragment.viewModel.chatRoomStore().updateState(ChatRoomStateUpdate.SendingEmoticonUpdated(null))
                }
            )
        }
    }

}
