/*
 * Screen state holding only a loading flag, which defaults to false.
 */
package to.valreza.android.ui.model.chat

data class ChatRoomSettingsUiState(
    val isLoading: Boolean = false
)
