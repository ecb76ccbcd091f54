/*
 * Backs a change-password screen: three text fields feed editable LiveData, and chained derived
 * LiveData compute mismatch and format errors and whether the done button is enabled. The
 * text-change handlers post new values and clear the server-side current-password error.
 * sendRequest proceeds only when the derived validity is true. A request runs on the IO
 * dispatcher: it changes the password, then tries to log out other devices with the stored refresh
 * and FCM tokens, and reports success, a server message or an unknown error through loading state
 * and events.
 */
package to.valreza.android.ui.setting.changePassword

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ChangePasswordRequest
import to.valreza.android.api.model.LogoutOtherDevicesRequest
import to.valreza.android.model.Token
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

class ChangePasswordViewModel(
    app: Application,
) : AndroidViewModel(app) {

    companion object {
        const val TAG = "ChangePasswordVM"
    }

    private val repository = ValrezaRepository.getInstance()
    private val api = repository.api

    /**
     * Two-way inputs that start as empty strings, so the derived checks below see blank text
     * rather than null at first.
     */
    val curPassword = MutableLiveData("")
    val newPassword = MutableLiveData("")
    val newPasswordConfirm = MutableLiveData("")

    private val _curPasswordFilled = MutableLiveData(false)
    val curPasswordFilled: LiveData<Boolean> = _curPasswordFilled
    /**
     * Holds the server's description of a failed change, where null means no error;
     * onCurPasswordChanged clears it on every edit.
     */
    private val _curPasswordError = MutableLiveData<String?>(null)
    val curPasswordError: LiveData<String?> = _curPasswordError
    private val _newPasswordFilled = MutableLiveData(false)
    val newPasswordFilled: LiveData<Boolean> = _newPasswordFilled
    private val _newPasswordConfirmFilled = MutableLiveData(false)
    val newPasswordConfirmFilled: LiveData<Boolean> = _newPasswordConfirmFilled

    /**
     * Compares the two new-password fields as a pair. Any difference, including one field typed
     * and one empty, yields the not-matching message, while two equal or two empty fields give
     * null.
     */
    val newPasswordMismatchError: LiveData<String?> =
        ValrezaTransformations.joinLiveData(newPassword, newPasswordConfirm)
            .map {
                val newPass = it.first
                val newPassConfirm = it.second
                Log.debug(getTag(), "newPasswordMismatchError - matching: ${newPass == newPassConfirm}")
                if (newPass != newPassConfirm) {
                    app.getString(R.string.setting_security_change_password_new_password_error_not_matching)
                } else {
                    null
                }
            }

    // At least one letter and one digit, letters, digits and the listed symbols only
    private val passwordRegex =
        Regex("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9!@#&()–_\\[{}\\]:;',?/%*~$^+=<>]+\$")
    /**
     * Checked only once both new fields are filled and equal, so it never doubles the mismatch
     * error. The order is: fewer than 8 characters fails first, then the pattern, then equality
     * with the current password. For example, abc12345 passes all three unless it is the current
     * password, while abcdefgh fails the pattern because it has no digit.
     */
    val newPasswordFormatError: LiveData<String?> =
        ValrezaTransformations.joinLiveData(curPassword, newPassword, newPasswordConfirm)
            .map {
                val curPass = it.first
                val newPass = it.second
                val newPassConfirm = it.third
                Log.debug(
                    getTag(),
                    "newPasswordFormatError - newPass filled: ${!newPass.isNullOrBlank()} / newPassConfirm filled: ${!newPassConfirm.isNullOrBlank()}"
                )
                if (newPass.isNotBlank() && newPassConfirm.isNotBlank() && newPass == newPassConfirm) {
                    if (newPass.length < 8) {
                        app.getString(R.string.please_check_new_password_format)
                    } else {
                        if (newPass.matches(passwordRegex)) {
                            if (newPass == curPass) {
                                app.getString(R.string.setting_security_change_password_new_password_error_same_current)
                            } else {
                                null
                            }
                        } else {
                            app.getString(R.string.setting_security_change_password_new_password_error_wrong_format)
                        }
                    }
                } else {
                    null
                }
            }

    /**
     * True only when all three fields hold non-whitespace text.
     */
    val isInputFieldNotEmpty: LiveData<Boolean> =
        ValrezaTransformations.joinLiveData(curPassword, newPassword, newPasswordConfirm)
            .map {
                val curPass = it.first
                val newPass = it.second
                val newPassConfirm = it.third
                Log.debug(
                    getTag(),
                    "isInputFieldNotEmpty - curPas: ${!curPass.isNullOrBlank()} / newPas: ${!newPass.isNullOrBlank()} / newPasConfirm: ${!newPassConfirm.isNullOrBlank()}"
                )
                curPass.isNotBlank() && newPass.isNotBlank() && newPassConfirm.isNotBlank()
            }
    /**
     * True when neither new-password check reports a message.
     */
    val isNewPasswordErrorResolved: LiveData<Boolean> =
        ValrezaTransformations.joinLiveData(newPasswordMismatchError, newPasswordFormatError)
            .map {
                val newPassMismatchErr = it.first
                val newPassFormatErr = it.second
                Log.debug(getTag(), "isNewPasswordErrorResolved - newPassMismatchErr: $newPassMismatchErr / newPassFormatErr: $newPassFormatErr")
                newPassMismatchErr == null && newPassFormatErr == null
            }
    /**
     * Adds the server-side current-password error to the new-password checks, so a rejected
     * current password keeps the result false until that field is edited.
     */
    val isErrorResolved: LiveData<Boolean> =
        ValrezaTransformations.joinLiveData(curPasswordError, isNewPasswordErrorResolved)
            .map {
                val curPassErr = it.first
                val newPassErr = it.second
                Log.debug(getTag(), "isErrResolved - curPassErr: $curPassErr / newPassErr: $newPassErr")
                curPassErr == null && newPassErr
            }

    /**
     * Enables the done button only when all fields are filled and no error is set; sendRequest
     * checks this same value before sending.
     */
    val isDoneButtonValid: LiveData<Boolean> =
        ValrezaTransformations.joinLiveData(isInputFieldNotEmpty, isErrorResolved)
            .map {
                Log.debug(getTag(), "isDoneButtonValid - inputField: ${it.first} / err: ${it.second}")
                it.first && it.second
            }

    /**
     * Null until the first request, true while a request runs, and false once it ends.
     */
    private val _loading = MutableLiveData<Boolean?>(null)
    val loading: LiveData<Boolean?> = _loading

    private val _unknownErrorEvent = SingleLiveEvent<Void>()
    val unknownErrorEvent: LiveData<Void> = _unknownErrorEvent

    private val _successEvent = SingleLiveEvent<Void>()
    val successEvent: LiveData<Void> = _successEvent

    /**
     * postValue delivers on the main thread later, so the derived LiveData and any .value read see
     * the new text only after this call returns. Clearing the server error here lets the button
     * become valid again after a rejection.
     */
    fun onCurPasswordChanged(s: CharSequence, count: Int) {
        curPassword.postValue(s.toString())
        _curPasswordError.postValue(null)
        _curPasswordFilled.postValue(s.isNotBlank())
    }

    fun onNewPasswordConfirmChanged(s: CharSequence, count: Int) {
        newPasswordConfirm.postValue(s.toString())
        _newPasswordConfirmFilled.postValue(s.isNotBlank())
    }

    fun onNewPasswordChanged(s: CharSequence, count: Int) {
        newPassword.postValue(s.toString())
        _newPasswordFilled.postValue(s.isNotBlank())
    }

    fun sendRequest() {
        Log.debug(getTag(), "sendRequest")
        // A null value counts as not valid, so nothing is sent before the derived chain has
        // produced a result.
        if (isDoneButtonValid.value == true) {
            val curPass = curPassword.value
            val newPass = newPassword.value
            if (curPass != null && newPass != null) {
                // The API calls run off the main thread on the IO dispatcher, and results return
                // through postValue and the Main-context event helpers.
                viewModelScope.valrezaLaunch(Dispatchers.IO) {
                    try {
                        _loading.postValue(true)
                        api.changePassword(ChangePasswordRequest(curPass, newPass))
                        // These checks run after changePassword has returned without throwing. A
                        // missing refresh or FCM token throws into the outer generic catch, which
                        // fires the unknown-error event rather than success.
                        val token = repository.tokenFlow.value
                        if (token !is Token.Refreshable) {
                            throw IllegalStateException("invalid refreshToken")
                        }
                        val fcmToken = repository.messageFlow.value
                            ?: throw IllegalStateException("invalid fcmToken")
                        // A failure to log out other devices is only logged, and reported to
                        // Sentry when it is not an API error. Success is still signalled because
                        // the password change call already completed.
                        try {
                            val apiResponse = api.logoutOtherDevices(
                                LogoutOtherDevicesRequest(
                                newPass,
                                token.refreshToken,
                                fcmToken,
                                version = "6.10.1",
                                build = "2017340707"
                            )
                            )
                            // Passes the access and refresh tokens from the logout response to the
                            // repository.
                            repository.updateToken(apiResponse.accessToken, apiResponse.refreshToken)
                        } catch (e: ValrezaApiErrorException) {
                            Log.errorWithThrowable(getTag(), "logoutOtherDevice failed, api", e)
                        } catch (e: Exception) {
                            Log.errorWithThrowable(getTag(), "logoutOtherDevice failed", e)
                            ValrezaSentry.capture(e)
                        }
                        callSuccess()
                    } catch (e: ValrezaApiErrorException) {
                        Log.errorWithThrowable(getTag(), "changePassword failed, api", e)
                        // A server description becomes the error shown for the current-password
                        // field, which also makes isErrorResolved false. Without a description,
                        // the unknown-error event fires instead.
                        e.apiError?.desc?.let { desc ->
                            _curPasswordError.postValue(desc)
                        } ?: callUnknownErrorToast()
                    } catch (e: Exception) {
                        Log.errorWithThrowable(getTag(), "changePassword failed", e)
                        callUnknownErrorToast()
                        ValrezaSentry.capture(e)
                    } finally {
                        // Runs on every path, so loading always ends as false, even when a helper
                        // has already posted false.
                        _loading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Posts loading false, then switches to Main to fire the success event, because the calling
     * coroutine runs on IO.
     */
    private suspend fun callSuccess() {
        _loading.postValue(false)
        withContext(Dispatchers.Main) {
            _successEvent.call()
        }
    }

    /**
     * Follows the same order as callSuccess, for the unknown-error event used by both catch
     * blocks.
     */
    private suspend fun callUnknownErrorToast() {
        _loading.postValue(false)
        withContext(Dispatchers.Main) {
            _unknownErrorEvent.call()
        }
    }
}
