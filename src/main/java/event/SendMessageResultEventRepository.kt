/*
 * Hands the outcome of sending a chat message from the repository that sent it to the chat room
 * screen. The latest result is kept per user and chat in one app-wide map, so every instance sees
 * the same events; an observer gets the pending event of its user (or null) and consumes it once
 * handled.
 */
package event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import to.valreza.android.data.model.chat.SendMessageResult
import to.valreza.android.data.model.chat.SendMessageResultEvent
import to.valreza.android.data.model.chat.SendMessageResultEventMapKey
import to.valreza.android.model.AuthUser

class SendMessageResultEventRepository {

    companion object {
        private val events = MutableStateFlow<Map<SendMessageResultEventMapKey, SendMessageResultEvent>>(emptyMap())

        private val shared by lazy { SendMessageResultEventRepository() }

        fun getInstance(): SendMessageResultEventRepository = shared
    }

    // A newer result for the same user and chat replaces one not yet consumed.
    fun emit(result: SendMessageResult) {
        events.update { it + (SendMessageResultEventMapKey(result.uid, result.cid) to SendMessageResultEvent(result = result)) }
    }

    fun observeEvents(user: AuthUser?): Flow<SendMessageResultEvent?> =
        events.map { map -> map.entries.firstOrNull { it.key.uid == user?.uid }?.value }

    fun consume(event: SendMessageResultEvent) {
        events.update { map -> map.filterValues { it.id != event.id } }
    }
}
