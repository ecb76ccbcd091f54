/*
 * Adapts a stored chat item and a MyChatUiIntent callback into a one-argument text handler that
 * calls forwardCommonLongClick.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent

internal class MyChatTextHandler26(
    private val cachedChatUi: ChatUi,
    private val onMyChatUiIntent: (MyChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * cachedChatUi has to be a ChatUi.CommonLegacy, or this cast throws.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onMyChatUiIntent)
    }
}
