/*
 * Shows the top-bar call button only when the receiver flag is false, and hides it when true.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomTopBarIntent

internal suspend fun Boolean.initCallBtnVisibility(invokeScope: ChatRoomMainViewModelImpl) {
    invokeScope.apply {
        dispatchIntent(ChatRoomTopBarIntent.CallBtnVisible(!this@initCallBtnVisibility))
    }
}
