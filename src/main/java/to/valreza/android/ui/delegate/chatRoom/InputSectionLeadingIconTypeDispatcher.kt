/*
 * Forwards leading icon updates, such as those from InputSectionLeadingIconTypeFlow, into the
 * outer scope as state intents.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomStateUpdate

internal class InputSectionLeadingIconTypeDispatcher(
    private val outer: ChatRoomMainViewModelImpl,
) {
    suspend operator fun invoke(update: ChatRoomStateUpdate.ChatRoomInputSectionLeadingIconTypeUpdate) {
        outer.dispatchIntent(update)
    }
}
