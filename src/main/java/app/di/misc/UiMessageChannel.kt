/*
 * Holds at most one pending UI message, which senders replace and observers clear once it is
 * handled.
 */
package app.di.misc

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent

interface UiMessageChannel {
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>
    fun sendUiMessageEvent(event: DefaultUiStateMessageEvent)
    fun setUiMessageEventHandled()
}
