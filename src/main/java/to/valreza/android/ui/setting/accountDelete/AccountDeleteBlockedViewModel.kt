/*
 * Turns the blocked screen's user actions into one-shot UI events held in a StateFlow. The screen
 * collects these events and then resets them through clearEvent. The current user comes from the
 * shared repository's LiveData and is read only to choose the help URL.
 */
package to.valreza.android.ui.setting.accountDelete

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import to.valreza.android.model.AuthUser
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.setting.AccountDeleteBlockedUiStateEvent
import to.valreza.android.utils.ValrezaUrl

class AccountDeleteBlockedViewModel(app: Application) : AndroidViewModel(app) {
    private val repository = ValrezaRepository.getInstance()
    val currentUser: LiveData<AuthUser> = repository.authUserLive

    private val _eventState: MutableStateFlow<AccountDeleteBlockedUiStateEvent?> = MutableStateFlow(null)
    val events: StateFlow<AccountDeleteBlockedUiStateEvent?> = _eventState.asStateFlow()
    fun navigateBack() {
        _eventState.value = AccountDeleteBlockedUiStateEvent.NavigateBackToAccountInfo
    }

    fun openExternalBrowser() {
        // The "== true" test turns an unloaded user (a null value) or a null flag into false, so
        // getHelpUrl gets false until a user with the flag set is loaded.
        val url = ValrezaUrl.getInstance().getHelpUrl(currentUser.value?.isCountryKr() == true)
        _eventState.value = AccountDeleteBlockedUiStateEvent.RunExternalBrowser(url)
    }

    /**
     * StateFlow skips a value equal to the current one, so this reset must follow each handled
     * event, or a repeat of the same event would not be delivered.
     */
    fun clearEvent() {
        _eventState.value = null
    }

    companion object {
        private const val TAG = "AccountDeleteBlockedVM"
    }
}
