/*
 * Adapts a stored chat item and an OtherChatUiIntent callback into a one-argument text handler
 * that calls forwardCommonLongClick.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent

internal class OtherChatTextHandler27(
    private val cachedChatUi: ChatUi,
    private val onOtherChatUiIntent: (OtherChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * The cast succeeds only for ChatUi.CommonLegacy and throws otherwise.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onOtherChatUiIntent)
    }
}
