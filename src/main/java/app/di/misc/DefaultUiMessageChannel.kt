/*
 * Backs the channel with one nullable StateFlow: sending overwrites the value, handling resets it
 * to null, and observers see only the latest event.
 */
package app.di.misc

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent

class DefaultUiMessageChannel @Inject constructor() : UiMessageChannel {
    private val mutableUiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = mutableUiMessageEvent.asStateFlow()

    override fun sendUiMessageEvent(event: DefaultUiStateMessageEvent) {
        // An unhandled event is overwritten rather than queued, and StateFlow skips emitting an
        // event equal to the current value.
        mutableUiMessageEvent.value = event
    }

    override fun setUiMessageEventHandled() {
        mutableUiMessageEvent.value = null
    }
}
