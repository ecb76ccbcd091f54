/*
 * Callback with a single method that receives each CommonChatUiIntent for handling.
 */
package to.valreza.android.ui.model.chat

interface ChatViewHolderCommonUiIntentListener {

    fun onIntent(intent: CommonChatUiIntent)
}
