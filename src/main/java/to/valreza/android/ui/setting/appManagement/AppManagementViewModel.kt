/*
 * Keeps the app-management screen's UI state and its one-shot events in two separate StateFlows
 * that the screen observes. clearDb shows the loading state and clears the repository's database
 * in a coroutine. It then hides the loading state and publishes RestartApp, so the restart request
 * always comes after the data is gone.
 */
package to.valreza.android.ui.setting.appManagement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.setting.AppManagementUiEvent
import to.valreza.android.ui.model.setting.AppManagementUiState
import to.valreza.android.utils.valrezaLaunchWithStart

class AppManagementViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        const val TAG = "AppManagementVM"
    }

    private val mutableUiState =
        MutableStateFlow(AppManagementUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * A null value means no event is pending. StateFlow does not re-emit a value equal to the
     * current one, so the observer must call clearEvent after handling an event, or the same event
     * could not fire again.
     */
    private val mutableEvent = MutableStateFlow<AppManagementUiEvent?>(null)
    val events = mutableEvent.asStateFlow()

    fun setLoading(isLoading: Boolean) {
        mutableUiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    fun clearEvent() {
        mutableEvent.value = null
    }

    fun openClearDbConfirmDialog() {
        mutableEvent.value = AppManagementUiEvent.OpenClearDbConfirmDialog
    }

    /**
     * Loading is switched on before the coroutine starts, so the UI reacts at once. RestartApp is
     * set only after repository.clearDb has returned.
     */
    fun clearDb() {
        setLoading(true)
        MainScope().valrezaLaunchWithStart {
            val repository = ValrezaRepository.getInstance()
            repository.clearDb()
            setLoading(false)

            mutableEvent.value = AppManagementUiEvent.RestartApp
        }
    }
}
