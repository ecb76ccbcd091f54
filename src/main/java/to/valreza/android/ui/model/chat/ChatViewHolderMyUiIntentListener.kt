/*
 * Receives each MyChatUiIntent through one method, so these actions share one handler.
 */
package to.valreza.android.ui.model.chat

interface ChatViewHolderMyUiIntentListener {
    fun onIntent(intent: MyChatUiIntent)
}
