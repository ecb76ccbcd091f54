/*
 * Interface for a nullable message-event holder, with methods to send an event and mark it
 * handled.
 */
package to.valreza.android.ui.model.event

import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.model.DefaultUiStateMessageEvent

interface DefaultUiMessageEventState {

    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>

    fun sendUiMessageEvent(event: DefaultUiStateMessageEvent)

    fun setUiMessageEventHandled()
}
