/*
 * One-off messages for the chat room UI. The default and success variants carry ready
 * SnackBarData, while an error carries only an optional message string.
 */
package to.valreza.android.ui.model.chat.chatRoom

sealed class ChatRoomUiMessageEvent {
    data class ShowDefaultMessage(val snackBarData: to.valreza.android.utils.SnackBarData) : ChatRoomUiMessageEvent()

    data class ShowSuccessMessage(val snackBarData: to.valreza.android.utils.SnackBarData) : ChatRoomUiMessageEvent()

    data class ShowErrorMessage(val message: String?) : ChatRoomUiMessageEvent()
}
