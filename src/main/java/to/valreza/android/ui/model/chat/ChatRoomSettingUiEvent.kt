/*
 * Two stateless one-off events: confirm clearing the database, or restart the app.
 */
package to.valreza.android.ui.model.chat

sealed class ChatRoomSettingUiEvent {
    object ShowClearDbConfirmDialog : ChatRoomSettingUiEvent()

    object RestartApp : ChatRoomSettingUiEvent()
}
