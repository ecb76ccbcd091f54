/*
 * Turns each Boolean from an upstream flow into a leading icon update for the input section and
 * passes it to a wrapped collector. It looks up the current local user again for every value, so a
 * change of user is picked up on the next emission.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomStateUpdate
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.chatroom.state.ChatRoomInputSectionLeadingIconType

internal class InputSectionLeadingIconTypeCollector(
    private val collector: FlowCollector<ChatRoomStateUpdate.ChatRoomInputSectionLeadingIconTypeUpdate>,
    private val delegate: CreateChatRoomStateDelegate,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val currentUser = delegate.localUserDelegate.currentUser()
        // A celeb user with false gives Add; a non-celeb user, a null user, or true gives Gift.
        val leadingIconType = if (currentUser?.isCeleb == true && !value) {
            ChatRoomInputSectionLeadingIconType.Add
        } else {
            ChatRoomInputSectionLeadingIconType.Gift
        }
        collector.emit(
            ChatRoomStateUpdate.ChatRoomInputSectionLeadingIconTypeUpdate(leadingIconType),
        )
    }
}
