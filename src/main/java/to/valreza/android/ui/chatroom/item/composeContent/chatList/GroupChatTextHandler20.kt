/*
 * Keeps a fixed chat item and a GroupChatUiIntent callback, so that later text selections can be
 * routed without the caller holding the item.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.GroupChatUiIntent

/**
 * Forwards the target text of a legacy chat item to the common handler.
 */
internal class GroupChatTextHandler20(
    private val cachedChatUi: ChatUi,
    private val onGroupChatUiIntent: (GroupChatUiIntent) -> Unit
) : Function1<String, Unit> {

    /**
     * The item is cast on every call, so a value that is not a ChatUi.CommonLegacy throws
     * ClassCastException.
     */
    override fun invoke(targetText: String) {
        dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onGroupChatUiIntent)
    }
}
