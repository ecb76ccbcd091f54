/*
 * A sealed set of intents raised from one's own chat messages, which DmChatUiIntent extends.
 */
package to.valreza.android.ui.model.chat

sealed interface MyChatUiIntent {
    data class OnFailedLayoutClickIntent(val localId: String) : MyChatUiIntent
}
