/*
 * Sealed set of three actions: do nothing, show the responding UI after delayInMillis
 * milliseconds, or hide it.
 */
package to.valreza.android.ui.model.chat

sealed class AiChatBotRespondingUiAction {

    object DoNothing : AiChatBotRespondingUiAction()

    data class ShowChatBotRespondingUi(val delayInMillis: Long) : AiChatBotRespondingUiAction()

    object HideChatBotRespondingUi : AiChatBotRespondingUiAction()
}
