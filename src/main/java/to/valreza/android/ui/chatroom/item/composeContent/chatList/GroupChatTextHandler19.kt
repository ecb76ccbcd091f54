/*
 * Pairs a chat item with a GroupChatUiIntent callback, and each call hands both and the given text
 * to forwardCommonLongClick.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.GroupChatUiIntent

internal class GroupChatTextHandler19(
    private val cachedChatUi: ChatUi,
    private val onGroupChatUiIntent: (GroupChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * The cast requires a ChatUi.CommonLegacy and throws otherwise.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onGroupChatUiIntent)
    }
}
