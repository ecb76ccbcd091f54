/*
 * Sends one chat room event into the owner's intent channel, where send may suspend while the
 * channel is full.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.MisaToEvent
import kotlinx.coroutines.CoroutineScope

private class OnIntentAction(
    private val owner: ChatRoomMainViewModelImpl,
    private val chatRoomMainIntent: MisaToEvent,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.intentChannelOf().send(chatRoomMainIntent)
    }
}
