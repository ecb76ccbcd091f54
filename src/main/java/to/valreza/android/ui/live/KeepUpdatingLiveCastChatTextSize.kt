/*
 * Sends a new chat text size to the host state by nesting it as a chat text size update inside a
 * common main UI event.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize

fun LiveCastHostState.keepUpdatingLiveCastChatTextSize(textSize: LiveCastMsgChatTextSize) {
    onEvent(
        LiveCastCommonMainUiEvent.ChatMainEvent(
            LiveCastChatMainEvent.TextSizeUpdate(
                textSize
            )
        )
    )
}
