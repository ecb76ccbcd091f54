/*
 * Wraps a chat item and an OtherChatUiIntent callback as a function from String to Unit that the
 * text view can call directly.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent

/**
 * Forwards the target text of a legacy chat item to the common handler.
 */
internal class OtherChatTextHandler21(
    private val cachedChatUi: ChatUi,
    private val onOtherChatUiIntent: (OtherChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * Only a ChatUi.CommonLegacy passes this cast; any other ChatUi subtype throws
     * ClassCastException.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onOtherChatUiIntent)
    }
}
