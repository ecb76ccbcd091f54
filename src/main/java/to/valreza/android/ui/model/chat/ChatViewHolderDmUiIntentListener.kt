/*
 * Callback with a single method that receives each DmChatUiIntent for handling.
 */
package to.valreza.android.ui.model.chat

interface ChatViewHolderDmUiIntentListener {

    fun onIntent(intent: DmChatUiIntent)
}
