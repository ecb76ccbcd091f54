/*
 * Receives each OtherChatUiIntent through one method, so these actions share one handler.
 */
package to.valreza.android.ui.model.chat

interface ChatViewHolderOtherUiIntentListener {
    fun onIntent(intent: OtherChatUiIntent)
}
