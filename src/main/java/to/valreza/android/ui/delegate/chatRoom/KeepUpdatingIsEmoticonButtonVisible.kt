/*
 * Keeps the chat room's emoticon button flag current: fixed true for notice rooms, a live stream
 * joining the emoticon groups and the input-field topper state for DMs, nothing for other rooms.
 */
package to.valreza.android.ui.delegate.chatRoom

import androidx.lifecycle.asFlow
import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomStateUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.model.Cid
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.utils.valrezaLaunchIn

internal suspend fun CreateChatRoomStateDelegate.keepUpdatingIsEmoticonButtonVisible(
    chatRoomTarget: ChatRoomTarget,
    viewModel: ChatRoomMainViewModel,
    inputFieldTopperState: StateFlow<ChatRoomInputFieldTopperState>,
    viewModelScope: CoroutineScope
) {
    // For a DM, combine waits until both sources have a value; the topper is a StateFlow, so the
    // first result waits on the first non-null repository value, and distinctUntilChanged skips
    // dispatching a result equal to the last one.
    when (chatRoomTarget.cid) {
        is Cid.NoticeCid -> viewModel.dispatchIntent(ChatRoomStateUpdate.IsEmoticonButtonVisibleUpdate(true))

        // DM에서는 입력창 상단 상태와 결합해 계속 갱신
        is Cid.DmCid -> EmoticonButtonVisibleFlow(
            downstream = emoticonGroups.asFlow().filterNotNull()
        ).combine(
            flow = inputFieldTopperState,
            transform = emoticonButtonVisibleCombiner(chatRoomTarget)
        ).distinctUntilChanged()
            .onEach(emoticonButtonVisibleCollector(viewModel))
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)

        else -> Unit
    }
}
