/*
 * Animates the chat list to the position carried by a ChatListScroll action.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import androidx.compose.foundation.lazy.LazyListState
import app.chat.ChatRoomAction

//特定位置へアニメーションでスクロール
internal suspend fun chatListScrollAnimated(lazyListState: LazyListState, it: ChatRoomAction) {
    // Any other action type fails this cast.
    lazyListState.animateScrollToItem((it as ChatRoomAction.ChatListScroll).pos)
}
