/*
 * Wraps a chat message background in a background update, nests that inside a common main UI chat
 * event, and hands the result to the host state's event handler.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground

fun LiveCastHostState.keepUpdatingLiveCastChatBackground(background: LiveCastMsgChatItemBackground) {
    onEvent(
        LiveCastCommonMainUiEvent.ChatMainEvent(
            liveCastChatMainEvent = LiveCastChatMainEvent.MsgChatBackgroundUpdate(
                background = background
            )
        )
    )
}
