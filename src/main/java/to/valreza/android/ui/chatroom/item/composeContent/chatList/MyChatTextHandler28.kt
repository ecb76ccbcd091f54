/*
 * Keeps one chat item and a MyChatUiIntent callback, and sends every text it receives, with both
 * of them, onward.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent

/**
 * Forwards the target text of a legacy chat item to the common handler.
 */
internal class MyChatTextHandler28(
    private val cachedChatUi: ChatUi,
    private val onMyChatUiIntent: (MyChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * A ChatUi that is not ChatUi.CommonLegacy makes this cast throw ClassCastException.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onMyChatUiIntent)
    }
}
