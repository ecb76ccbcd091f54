/*
 * Jumps without animation to the position of a ChatListScroll action.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import androidx.compose.foundation.lazy.LazyListState
import app.chat.ChatRoomAction

//指定位置へすぐにスクロール
internal suspend fun chatListScrollTo(lazyListState: LazyListState, it: ChatRoomAction) {
    // Callers must pass a ChatListScroll, or the cast fails.
    lazyListState.scrollToItem((it as ChatRoomAction.ChatListScroll).pos)
}
