/*
 * Runs the chat room settings flow for clearing the local database: a confirm-dialog event, then
 * the repository clear with a loading flag raised, then a restart event. The loading flag lives in
 * uiState. Events go through a single nullable StateFlow, so the observer must call clearEvent
 * after handling one, or the same event stays current for any later collector.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.chat.ChatRoomSettingUiEvent
import to.valreza.android.ui.model.chat.ChatRoomSettingsUiState
import to.valreza.android.utils.valrezaLaunch

class ChatRoomSettingsViewModel(
    app: Application,
) : AndroidViewModel(app) {

    private val _uiState = MutableStateFlow(
        ChatRoomSettingsUiState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Holds at most one pending event, and a new one replaces an unhandled one. Setting the same
     * event again before it is cleared emits nothing, because StateFlow skips equal values.
     */
    private val _events = MutableStateFlow<ChatRoomSettingUiEvent?>(null)
    val events: StateFlow<ChatRoomSettingUiEvent?> = _events.asStateFlow()

    fun clearDb() {
        // Loading is raised before launching so the UI can show it at once, and it is lowered only
        // after repository.clearDb returns.
        updateLoading(true)
        viewModelScope.valrezaLaunch {
            val repository = ValrezaRepository.getInstance()
            repository.clearDb()
            updateLoading(false)
            _events.value = ChatRoomSettingUiEvent.RestartApp
        }
    }

    fun clearEvent() {
        _events.value = null
    }

    fun showClearDbConfirmDialog() {
        _events.value = ChatRoomSettingUiEvent.ShowClearDbConfirmDialog
    }

    private fun updateLoading(isLoading: Boolean) {
        // Using update with copy changes only isLoading and keeps every other field of the state.
        _uiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    companion object {
        const val TAG = "DmChatRoomSettingsVM"
    }

}
