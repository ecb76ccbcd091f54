/*
 * Binds the input bar to chatRoomMain(). Its state is collected as Compose state, so the bar
 * recomposes on each update. The bar's actions and state edits are sent back to the same store.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import to.valreza.android.ui.chatroom.screen.ChatRoomInputSection

@Composable
fun ChatRoomInputSectionContent(
    fragment: DmChatRoomFragment,
) {
    val state by fragment.viewModel.eventFlow.state.collectAsState()
    ChatRoomInputSection(
        tagEditText = fragment.tagEditText,
        inputMainState = state.chatRoomInputMainState,
        onSideEffect = { fragment.viewModel.eventFlow.sendSideEffect(it) },
        onIntent = { fragment.viewModel.eventFlow.dispatchIntent(it) },
    )
}
