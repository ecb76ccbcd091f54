/*
 * Declares the chat room contract: intents and UI events come in through two entry points, current
 * state is read from a StateFlow, and one-off side effects come from a SharedFlow.
 */
package app.chat

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface ChatRoomMainViewModel {
    val sideEffects: SharedFlow<ChatRoomAction>

    fun sendSideEffect(chatRoomMainSideEffect: ChatRoomAction)

    fun dispatchIntent(chatRoomMainIntent: MisaToEvent)

    fun handleUiEvent(chatRoomUiEvent: ChatRoomUiEvent)

    val state: StateFlow<ChatRoomMainState>

    // The side effects under the list's name for them.
    val events: SharedFlow<ChatRoomAction> get() = sideEffects

    // The same entry points under the store names the screens call.
    fun sideEffects(): SharedFlow<ChatRoomAction> = sideEffects
    fun state(): StateFlow<ChatRoomMainState> = state
    fun dispatch(action: ChatRoomAction) = sendSideEffect(action)
    fun updateState(update: ChatRoomStateUpdate) = dispatchIntent(update)
    fun dispatchAction(action: ChatRoomAction) = sendSideEffect(action)
    fun dispatchUpdate(update: ChatRoomStateUpdate) = dispatchIntent(update)
}
