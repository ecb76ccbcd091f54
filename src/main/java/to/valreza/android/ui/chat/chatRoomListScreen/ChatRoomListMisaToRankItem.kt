/*
 * Renders the AI twin ranking section of the chat room list as a lazy-list item, fed by the screen
 * state's misaToRankList flow. A rank click becomes a ChatRoomNavigation effect carrying the model
 * id. The ranking-activity action becomes OnFanRankingActivityOpen, and both effects go to the
 * effect callback.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import to.valreza.android.ui.chat.chatRoomListScreen.misaToRank.MisaToRankSection
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenUiEffect

internal class ChatRoomListMisaToRankItem(
    private val chatRoomListScreenState: ChatRoomListScreenState,
    private val onChatRoomListScreenUiEffect: (ChatRoomListScreenUiEffect) -> Unit
) {
    @Composable
    fun LazyItemScope.renderMisaToRank() {
        with(chatRoomListScreenState.misaToRankList.collectAsState()) {
            // The check is keyed on the list size, so it is recomputed only when the size changes;
            // for example, going from 0 to 3 items turns it true, and a null list counts as empty.
            val misaToRanks = remember(value?.size) { !value.isNullOrEmpty() }
            if (misaToRanks) {
                MisaToRankSection(
                    misaToFanRankList = value.orEmpty(),
                    onItemClicked = { modelId ->
                        onChatRoomListScreenUiEffect(
                            ChatRoomListScreenUiEffect.ChatRoomNavigation(modelId)
                        )
                    },
                    onMoreBtnClicked = {
                        onChatRoomListScreenUiEffect(
                            ChatRoomListScreenUiEffect.OnFanRankingActivityOpen
                        )
                    }
                )
                // The spacer is added only together with the section, so an empty list leaves no
                // gap.
                ChatRoomListScreenVerticalSpacer()
            }
        }
    }
}
