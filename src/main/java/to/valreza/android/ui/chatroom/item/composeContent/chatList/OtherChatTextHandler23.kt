/*
 * Holds a chat item and an OtherChatUiIntent callback, both fixed at construction, for use
 * wherever a String callback is expected.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent

/**
 * Forwards the target text of a legacy chat item to the common handler.
 */
internal class OtherChatTextHandler23(
    private val cachedChatUi: ChatUi,
    private val onOtherChatUiIntent: (OtherChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * The cast runs on each invocation and throws ClassCastException for anything but
     * ChatUi.CommonLegacy.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onOtherChatUiIntent)
    }
}
