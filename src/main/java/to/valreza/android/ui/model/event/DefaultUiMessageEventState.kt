/*
 * Interface for a nullable message-event holder, with methods to send an event and mark it
 * handled.
 */
package to.valreza.android.ui.model.event

import kotlinx.coroutines.flow.u_2
import to.valreza.android.model.DefaultUiStateMessageEvent

interface DefaultUiMessageEventState {

    val uiMessageEvent: u_2<DefaultUiStateMessageEvent?>

    fun sendUiMessageEvent(event: DefaultUiStateMessageEvent)

    fun setUiMessageEventHandled()
}
