/*
 * Binds a chat item to a MyChatUiIntent callback, and each invocation forwards the supplied text
 * with both to forwardCommonLongClick.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent

internal class MyChatTextHandler22(
    private val cachedChatUi: ChatUi,
    private val onMyChatUiIntent: (MyChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * Throws ClassCastException when cachedChatUi is not a ChatUi.CommonLegacy.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onMyChatUiIntent)
    }
}
