/*
 * Holds the state for the blocked-account screen: it starts from the block details and then copies
 * each signed-in user emitted by the repository into that state. Actions either run at once, like
 * the clipboard copy, or place a one-shot event in a nullable state flow. The UI reads that event
 * and must call clearEvent afterwards, because an event stays current until it is cleared or
 * replaced.
 */
package to.valreza.android.auth.accountStatus

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.ui.model.accountStatus.AccountBlockedUiState
import to.valreza.android.ui.model.accountStatus.AccountBlockedUiStateEvent
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.parseUri

class AccountBlockedViewModel(
    app: Application,
    block: AccountBlockStateDetailed.Blocked
) : AndroidViewModel(app) {

    private val application = app
    private val repository = ValrezaRepository.getInstance()
    private val settingRepository = SettingRepository.getInstance()

    private val mutableUiState = MutableStateFlow<AccountBlockedUiState>(AccountBlockedUiState(block = block))
    val uiState = mutableUiState.asStateFlow()

    /**
     * Null means no event is waiting; each new event overwrites any unhandled one.
     */
    private val mutableEvents = MutableStateFlow<AccountBlockedUiStateEvent?>(null)
    val events = mutableEvents.asStateFlow()

    init {
        initialize()
    }

    fun copyUsernameToClipboard() {
        // With no username in the state, nothing is put on the clipboard.
        val name = uiState.value.username ?: return
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("username", name)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Collection runs in viewModelScope, so it stops when the view model is cleared; each emission
     * replaces only the user field and keeps the block.
     */
    private fun initialize() {
        repository.authUserLiveData.asFlow()
            .onEach { user ->
                mutableUiState.update { uiState -> uiState.copy(user = user) }
            }
            .valrezaLaunchIn(viewModelScope)
    }

    fun openBlockHistory() {
        // Returns without a request when no user has been loaded yet or when isCeleb is false.
        val user = uiState.value.user ?: return

        if (!user.isCeleb) return

        // The link is fetched asynchronously; an event is emitted only in onSuccess, so a failed
        // request leaves events unchanged.
        settingRepository.requestAuthBridgedLink(
            viewModelScope,
            "/studio/creator-management/sanction-and-block",
            true,
            onSuccess = { uri -> mutableEvents.value = AccountBlockedUiStateEvent.OpenExternalBrowser(uri) }
        )
    }

    fun openHelpCenter() {
        // If parseUri returns null, no event is emitted.
        val uri = "https://help.app.example/hc/requests/new".parseUri() ?: return
        mutableEvents.value = AccountBlockedUiStateEvent.OpenExternalBrowser(uri)
    }

    fun clearEvent() {
        mutableEvents.value = null
    }
}
