/*
 * Logs every other device out of the account. Accounts signed up with e-mail confirm with their
 * current password; SNS accounts send none. On success the server's new token pair replaces the
 * stored one and successEvent fires; a server error is shown under the input field, any other
 * failure fires unknownErrorEvent. Editing the input clears the error.
 */
package to.valreza.android.ui.setting.logoutAllDevices

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.LogoutOtherDevicesRequest
import to.valreza.android.model.Token
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.valrezaLaunch

class LogoutAllDevicesViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG = "LogoutAllDevicesVM"
    }

    private val repository = ValrezaRepository.getInstance()

    /**
     * This holds the raw text of the field. It is only read for accounts signed up with e-mail.
     */
    private val input = MutableLiveData("")

    /**
     * The value is computed once, when the view model is created. A null token also counts as SNS,
     * because null != true; for example, with no stored token no password is sent.
     */
    val isSnsAccount: LiveData<Boolean> =
        MutableLiveData(repository.tokenFlow.value?.isSignedUpWithEmail() != true)

    private val _inputShowClicked = MutableLiveData(false)
    val inputShowClicked: LiveData<Boolean> = _inputShowClicked

    private val _inputStateFilled = MutableLiveData(false)
    val inputStateFilled: LiveData<Boolean> = _inputStateFilled

    private val _inputStateError = MutableLiveData<String?>(null)
    val inputStateError: LiveData<String?> = _inputStateError

    private val _requestInProgress = MutableLiveData(false)
    val requestInProgress: LiveData<Boolean> = _requestInProgress

    private val _successEvent = SingleLiveEvent<Void>()
    val successEvent: LiveData<Void> = _successEvent

    private val _unknownErrorEvent = SingleLiveEvent<Void>()
    val unknownErrorEvent: LiveData<Void> = _unknownErrorEvent

    /**
     * Every edit clears the server error shown under the field. Whitespace-only text such as "  "
     * does not count as filled.
     */
    fun onInputTextChanged(s: CharSequence, count: Int) {
        input.value = s.toString()
        _inputStateFilled.value = s.isNotBlank()
        _inputStateError.value = null
    }

    fun toggleInputShow() {
        // Null is treated as false, so the first toggle sets the flag to true.
        _inputShowClicked.value = _inputShowClicked.value != true
    }

    fun logoutAllDevices() {
        // The flag is set synchronously before the coroutine starts, so a second tap made before
        // the request finishes returns here.
        if (_requestInProgress.value == true) return
        // The password is read on the calling thread before the switch to IO. SNS accounts always
        // send null.
        val password = if (isSnsAccount.value == true) null else input.value
        _requestInProgress.value = true
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val token = repository.tokenFlow.value
                // A missing or non-refreshable token, or a missing FCM token, throws
                // IllegalStateException. That goes to the general catch, which reports to Sentry
                // and fires unknownErrorEvent.
                if (token !is Token.Refreshable) {
                    throw IllegalStateException("invalid refreshToken")
                }
                val fcmToken = repository.messageFlow.value
                    ?: throw IllegalStateException("invalid fcmToken")
                val response = repository.api.logoutOtherDevices(
                    LogoutOtherDevicesRequest(
                        currentPassword = password,
                        refreshToken = token.refreshToken,
                        fcmToken = fcmToken,
                        version = "6.10.1",
                        build = "2017340707"
                    )
                )
                // The server's new token pair is stored before the success event is posted.
                repository.updateToken(response.accessToken, response.refreshToken)
                // postValue is used because this code runs on the IO dispatcher, and setValue is
                // only allowed on the main thread.
                _successEvent.postValue(null)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "logoutOtherDevices failed, api", e)
                // When a description is present it is shown under the input, and let returns Unit,
                // so the elvis branch is not taken. Only a null apiError or desc fires
                // unknownErrorEvent.
                e.apiError?.desc?.let { _inputStateError.postValue(it) } ?: _unknownErrorEvent.postValue(null)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "logoutOtherDevices failed", e)
                ValrezaSentry.capture(e)
                _unknownErrorEvent.postValue(null)
            } finally {
                // The flag is reset in finally, so every outcome re-enables the request, including
                // the precondition failures.
                _requestInProgress.postValue(false)
            }
        }
    }
}
