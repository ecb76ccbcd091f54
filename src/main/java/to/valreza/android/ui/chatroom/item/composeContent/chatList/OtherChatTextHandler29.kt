/*
 * Turns a fixed chat item and an OtherChatUiIntent callback into a String handler that forwards to
 * forwardCommonLongClick.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent

internal class OtherChatTextHandler29(
    private val cachedChatUi: ChatUi,
    private val onOtherChatUiIntent: (OtherChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * Throws ClassCastException unless cachedChatUi is a ChatUi.CommonLegacy.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onOtherChatUiIntent)
    }
}
