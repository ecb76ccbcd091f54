/*
 * Backs the settings home screen with two coroutine jobs. load() asks the repository on the IO
 * dispatcher whether an app update is required and publishes the answer through updateRequired.
 * logOut() runs the repository's suspend log-out and then copies the UI state with Unit as its
 * first argument. reset() copies it again with null in that place. Failures are logged, and any
 * exception other than ValrezaApiErrorException is also sent to ValrezaSentry.
 */
package to.valreza.android.ui.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.SettingHomeUiState
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class SettingHomeViewModel(app: Application) : AndroidViewModel(app) {
    private val repository = ValrezaRepository.getInstance()
    val loggedIn = repository.needsEmailVerifyLive
    val isCeleb = repository.isCeleb
    val appVersion = MutableLiveData("6.10.1 (2017340707)")
    private val mutableUiState = MutableStateFlow(SettingHomeUiState())
    val uiState = mutableUiState.asStateFlow()

    private val mutableUpdateRequired = MutableLiveData(false)

    val updateRequired: LiveData<Boolean> = mutableUpdateRequired

    fun load() {
        viewModelScope.valrezaLaunch {
            try {
                val isUpdateRequired = withContext(Dispatchers.IO) {
                    repository.checkUpdateRequired()
                }
                // This runs after withContext returns, so the flag is set only when the check
                // finished without throwing.
                setUpdateRequired(isUpdateRequired)
            } catch (e: CancellationException) {
                Log.info(TAG, "load cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "load failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "load failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    fun logOut() {
        viewModelScope.valrezaLaunch {
            try {
                repository.logOutSuspend()
                mutableUiState.update {
                    it.copy(Unit)
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "logOut failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "logOut failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    fun setUpdateRequired(isRequired: Boolean) {
        // postValue can be called from any thread. If it is called twice before the main thread
        // dispatches, observers see only the later value.
        mutableUpdateRequired.postValue(isRequired)
    }

    fun reset() {
        mutableUiState.update { 
            it.copy(null)
        }
    }

    companion object {
        const val TAG = "SettingHomeVM"
    }
}
