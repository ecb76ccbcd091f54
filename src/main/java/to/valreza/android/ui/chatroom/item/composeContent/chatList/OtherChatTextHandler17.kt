/*
 * Stores one chat item with an OtherChatUiIntent callback, so that a String-only callback can
 * still reach both.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent

/**
 * Forwards the target text of a legacy chat item to the common handler.
 */
internal class OtherChatTextHandler17(
    private val cachedChatUi: ChatUi,
    private val onOtherChatUiIntent: (OtherChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * cachedChatUi must be a ChatUi.CommonLegacy at call time, or the cast throws
     * ClassCastException here.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onOtherChatUiIntent)
    }
}
