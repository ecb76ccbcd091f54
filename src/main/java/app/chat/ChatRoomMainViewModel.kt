/*
 * Declares the chat room contract: intents and UI events come in through two entry points, current
 * state is read from a StateFlow, and one-off side effects come from a SharedFlow.
 */
package app.chat

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface ChatRoomMainViewModel {
    val sideEffect: SharedFlow<ChatRoomMainSideEffect>

    fun postSideEffect(chatRoomMainSideEffect: ChatRoomMainSideEffect)

    fun onIntent(chatRoomMainIntent: ChatRoomMainIntent)

    fun handleUiEvent(chatRoomUiEvent: ChatRoomUiEvent)

    val state: StateFlow<ChatRoomMainState>
}
