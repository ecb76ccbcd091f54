/*
 * Dispatches each AI twin flag it is given to the outer scope as an IsMisaToUpdate event.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.MisaToEvent

internal class KeepUpdateIsMisaToCollector(
    private val outer: ChatRoomMainViewModelImpl,
) {
    suspend fun invokeWithMisaToFlag(value: Boolean) {
        outer.dispatchIntent(MisaToEvent.IsMisaToUpdate(value))
    }
}
