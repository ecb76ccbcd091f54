/*
 * Dispatches whether the mention button should be visible, based only on the kind of chat room
 * target.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomStateUpdate
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

internal class MentionButtonVisibilityUpdater(
    private val chatRoomTarget: ChatRoomTarget,
    private val outer: ChatRoomMainViewModelImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        outer.dispatchIntent(
            ChatRoomStateUpdate.IsVisibleMentionButtonUpdate(chatRoomTarget is ChatRoomTarget.Notice),
        )
    }
}
