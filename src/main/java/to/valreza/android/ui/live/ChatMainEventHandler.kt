/*
 * Forwards each chat event to the view model by wrapping it in a ChatMainEvent common UI event and
 * passing it to the common event handler.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent

internal class ChatMainEventHandler(private val activity: LiveCastActivity) {
    fun onChatMainEvent(chatMainEvent: LiveCastChatMainEvent) {
        val event = LiveCastCommonMainUiEvent.ChatMainEvent(chatMainEvent)
        LiveCastActivity.getViewModel(activity).getCommonMainUiEventHandler().onEvent(event)
    }
}
