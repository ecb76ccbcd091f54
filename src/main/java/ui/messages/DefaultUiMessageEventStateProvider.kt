/*
 * Adapts the injected UiMessageChannel into a DefaultUiMessageEventState. It exposes the channel's
 * uiMessageEvent and forwards sends and handled-marks to the channel.
 */
package ui.messages

import app.di.misc.UiMessageChannel
import javax.inject.Inject
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.model.event.DefaultUiMessageEventState

/**
 * Lấy DefaultUiMessageEventState từ UiMessageChannel
 */
class DefaultUiMessageEventStateProvider @Inject constructor(
    private val defaultUiMessageEventRepo: UiMessageChannel,
) {
    fun createUiState(): DefaultUiMessageEventState {
        // Each call returns a new wrapper, but every wrapper delegates to the same injected
        // channel instance, so any state lives in the channel rather than in the wrapper.
        return object : DefaultUiMessageEventState {
            /**
             * Assigned once, when the wrapper is created, from the channel's current
             * uiMessageEvent property.
             */
            override val uiMessageEvent = defaultUiMessageEventRepo.uiMessageEvent

            override fun sendUiMessageEvent(event: DefaultUiStateMessageEvent) {
                defaultUiMessageEventRepo.sendUiMessageEvent(event)
            }

            override fun setUiMessageEventHandled() {
                defaultUiMessageEventRepo.setUiMessageEventHandled()
            }

        }
    }
}
