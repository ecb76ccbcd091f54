/*
 * Pairs a cached chat with an OtherChatUiIntent callback behind a (String) -> Unit, so each
 * incoming text reaches forwardCommonLongClick.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent

/** Forwards a target text of the cached legacy chat to the intent callback. */
internal class ChatItemBinder37LocalHolder(
  private val cachedChatUi: ChatUi,
  private val onOtherChatUiIntent: (OtherChatUiIntent) -> Unit,
) : (String) -> Unit {
  /**
   * The cast is unchecked, so a cached chat that is not CommonLegacy fails here with
   * ClassCastException.
   */
  fun dispatchTargetText(targetText: String) {
    dispatchCommonLongClick(cachedChatUi as ChatUi.CommonLegacy, targetText, onOtherChatUiIntent)
  }

  /**
   * Function-type entry point with the same effect as dispatchTargetText.
   */
  override fun invoke(targetText: String) = dispatchTargetText(targetText)
}
