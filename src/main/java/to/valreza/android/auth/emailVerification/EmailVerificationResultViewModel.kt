/*
 * Logs in with an email and password on the IO dispatcher and reports the outcome through a state
 * flow. Success sets a Unit marker and failures set an alert. clearResult and clearAlert reset
 * each field after the screen has handled it.
 */
package to.valreza.android.auth.emailVerification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.EmailVerificationResultUiState
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class EmailVerificationResultViewModel(
    app: Application
) : AndroidViewModel(app) {
    private companion object {
        const val TAG = "EmailVerificationResultVM"
    }

    private val repository = ValrezaRepository.getInstance()

    private val _uiState = MutableStateFlow(EmailVerificationResultUiState())

    val uiState = _uiState.asStateFlow()

    fun emailLogin(
        email: String,
        password: String
    ) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                repository.logInByEmail(email, password)
                _uiState.update { it.copy(result = Unit) }
            } catch (e: CancellationException) {
                Log.warnWithThrowable(TAG, "logInByEmail cancelled", e)
            } catch (e: ValrezaApiErrorException) {
                // API failures show the server's error description in the alert; it is null when
                // the exception carries no apiError.
                Log.errorWithThrowable(TAG, "logInByEmail failed, api", e)
                _uiState.update {
                    it.copy(
                        alertMessage = SimpleUiStateAlert(
                            e.apiError?.desc
                        )
                    )
                }
            } catch (e: Exception) {
                // Any other failure is logged, sent to Sentry and shown as an alert built with its
                // default arguments.
                Log.errorWithThrowable(TAG, "logInByEmail failed", e)
                ValrezaSentry.capture(e)
                _uiState.update { it.copy(alertMessage = SimpleUiStateAlert()) }
            }
        }
    }

    fun clearAlert() {
        _uiState.update { it.copy(alertMessage = null) }
    }

    fun clearResult() {
        _uiState.update { it.copy(result = null) }
    }
}
