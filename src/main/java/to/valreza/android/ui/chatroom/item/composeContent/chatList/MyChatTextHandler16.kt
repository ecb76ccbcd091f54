/*
 * Stores one chat item with its MyChatUiIntent callback and exposes them as a plain function from
 * String to Unit.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent

/**
 * Forwards the target text of a legacy chat item to the common handler.
 */
internal class MyChatTextHandler16(
    private val cachedChatUi: ChatUi,
    private val onMyChatUiIntent: (MyChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * The cast throws ClassCastException unless cachedChatUi is a ChatUi.CommonLegacy.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onMyChatUiIntent)
    }
}
