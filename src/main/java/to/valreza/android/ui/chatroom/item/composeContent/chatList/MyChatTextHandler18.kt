/*
 * Captures a chat item and a MyChatUiIntent callback at construction and replays them on every
 * call.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent

/**
 * Forwards the target text of a legacy chat item to the common handler.
 */
internal class MyChatTextHandler18(
    private val cachedChatUi: ChatUi,
    private val onMyChatUiIntent: (MyChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * Fails with ClassCastException if cachedChatUi holds any ChatUi other than
     * ChatUi.CommonLegacy.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onMyChatUiIntent)
    }
}
