/*
 * Receives each GroupChatUiIntent through one method, so group actions share one handler.
 */
package to.valreza.android.ui.model.chat

interface ChatViewHolderGroupUiIntentListener {
    fun onIntent(intent: GroupChatUiIntent)
}
