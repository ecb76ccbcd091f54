/*
 * Forwards an input hint update to the delegate's emitInputHint and suspends until it returns.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomStateUpdate

class KeepUpdatingInputHint11(
    private val delegate: ChatRoomMainViewModelImpl,
) {
    suspend operator fun invoke(update: ChatRoomStateUpdate.InputHintUpdate) {
        delegate.emitInputHint(update)
    }
}
