/*
 * Builds the chat input section from the chat room store's state and sends user actions and state
 * updates back to that same store.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import to.valreza.android.ui.chatroom.screen.ChatRoomInputSection
import to.valreza.android.ui.chatroom.state.ChatRoomInputOptionPanel

class InputSectionContent(
    private val fragment: NoticeChatRoomFragment
) {

    @Composable
    fun RenderInputSection() {
        val tagEditText = fragment.tagEditText

        // collectAsState recomposes this section whenever the store state changes, so inputState
        // stays current.
        val chatRoomMainState = fragment.viewModel.chatRoomStore().state().collectAsState()

        ChatRoomInputSection(
            tagEditText = tagEditText,
            inputMainState = chatRoomMainState.value.chatRoomInputMainState,
            panel = if (fragment.chatRoomTarget.fromRegularDmNotification == true) {
                ChatRoomInputOptionPanel.Main
            } else {
                ChatRoomInputOptionPanel.Closed
            },
            onSideEffect = {
                fragment.viewModel.chatRoomStore().dispatch(it)
            },
            onIntent = {
                fragment.viewModel.chatRoomStore().updateState(it)
            }
        )
    }

}
