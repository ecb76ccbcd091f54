/*
 * Wraps a cached chat and a GroupChatUiIntent callback as a (String) -> Unit, so each incoming
 * text is routed to forwardCommonLongClick.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.GroupChatUiIntent

/** Forwards a target text of the cached legacy chat to the intent callback. */
internal class ChatItemBinder35LocalHolder(
  private val cachedChatUi: ChatUi,
  private val onGroupChatUiIntent: (GroupChatUiIntent) -> Unit,
) : (String) -> Unit {
  /**
   * Precondition: cachedChatUi must be CommonLegacy, or this unchecked cast throws
   * ClassCastException.
   */
  fun dispatchTargetText(targetText: String) {
    dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onGroupChatUiIntent)
  }

  /**
   * Lets the instance be passed wherever a plain text handler is expected.
   */
  override fun invoke(targetText: String) = dispatchTargetText(targetText)
}
