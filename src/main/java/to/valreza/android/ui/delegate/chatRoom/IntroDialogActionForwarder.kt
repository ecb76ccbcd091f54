/*
 * Adapts the outer scope into a plain function, so every chat room action is sent out as a side
 * effect.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomAction

internal class IntroDialogActionForwarder(
    private val outer: ChatRoomMainViewModelImpl,
) : (ChatRoomAction) -> Unit {
    override fun invoke(it: ChatRoomAction) {
        outer.sendSideEffect(it)
    }
}
