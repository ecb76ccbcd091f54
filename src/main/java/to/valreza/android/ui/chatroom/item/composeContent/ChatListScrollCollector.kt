/*
 * Launches list scrolling on listScrollScope through valrezaLaunch, so invoke only hands the move
 * off and does not run the scroll in the caller's coroutine. Each scroll action starts its own
 * launch against the shared LazyListState.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import androidx.compose.foundation.lazy.LazyListState
import app.chat.ChatRoomAction
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

class ChatListScrollCollector(private val listScrollScope: CoroutineScope,
                              private val lazyListState: LazyListState) {
    // Only scroll actions move the list; animated ones animate, the rest jump.
    suspend operator fun invoke(action: ChatRoomAction) {
        if (action is ChatRoomAction.ChatListScroll) {
            if (action.isAnimated) {
                listScrollScope.valrezaLaunch { chatListScrollAnimated(lazyListState, action) }
            } else {
                listScrollScope.valrezaLaunch { chatListScrollTo(lazyListState, action) }
            }
        }
    }


}
