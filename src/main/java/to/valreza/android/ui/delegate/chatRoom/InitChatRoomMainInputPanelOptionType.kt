/*
 * Picks the input panel option types for a chat room based on the kind of target.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomStateUpdate
import to.valreza.android.ui.chatroom.state.ChatRoomMainInputPanelOptionType
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

internal fun CreateChatRoomStateDelegate.initChatRoomMainInputPanelOptionType(
    chatRoomTarget: ChatRoomTarget,
    invokeScope: ChatRoomMainViewModelImpl
) {
    // Notice rooms get the fixed notice option set dispatched directly, and every other target
    // defers to runDmOptionInit on the invoke scope.
    if (chatRoomTarget is ChatRoomTarget.Notice) {
        invokeScope.dispatchIntent(
            ChatRoomStateUpdate.InputPanelOptionTypesUpdate(
                ChatRoomMainInputPanelOptionType.visibleOptions,
            )
        )
    } else {
        invokeScope.initDmChatRoomMainInputPanelOptionType()
    }
}
