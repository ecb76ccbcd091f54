/*
 * Collects chat room list screen effects from a flow and sends each one down one of two paths.
 * TopScroll is handled here against the list's LazyListState, inside work started through
 * valrezaLaunch on scope. Every other effect is forwarded unchanged to the
 * onChatRoomListScreenUiEffect callback.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenUiEffect
import to.valreza.android.utils.valrezaLaunch

internal class ChatRoomListScreenEffectCollector(
    val scope: CoroutineScope,
    val onChatRoomListScreenUiEffect: (ChatRoomListScreenUiEffect) -> Unit,
    val listState: LazyListState
): FlowCollector<ChatRoomListScreenUiEffect> {
    override suspend fun emit(effect: ChatRoomListScreenUiEffect) {
        when (effect) {
            is ChatRoomListScreenUiEffect.TopScroll -> {
                scope.valrezaLaunch {
                    // S is called with index 0 only when f returns true; otherwise a TopScroll
                    // emission changes nothing.
                    if (listState.canScrollBackward) {
                        listState.animateScrollToItem(0)
                    }
                }
            }
            else ->
                onChatRoomListScreenUiEffect(effect)
        }
    }
}
