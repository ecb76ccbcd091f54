/*
 * Drives the password-recovery-by-phone flow: it first asks the backend to send a verification
 * code, then verifies the entered code and exchanges it for a reset-password token. All state
 * lives in one MutableStateFlow that is exposed read-only. Each network operation sets Loading
 * synchronously, then runs in viewModelScope on the Main dispatcher. Its outcome is mapped into
 * the state as success, cancellation (which rolls the status back), an API error carrying the
 * server description, or any other exception, which is reported to ValrezaSentry and shown as
 * Error(null).
 */
package to.valreza.android.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.FindPasswordByPhoneNumberVerificationUiState
import to.valreza.android.model.FindPasswordByPhoneNumberVerificationUiStatus
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import java.util.concurrent.CancellationException

class FindPasswordByPhoneNumbVerificationViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = ValrezaRepository.getInstance()

    /**
     * Every change goes through update with copy, so fields not named in a copy keep their
     * previous values.
     */
    private val mutableUiState = MutableStateFlow(
        FindPasswordByPhoneNumberVerificationUiState(
            uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.Init,
        )
    )

    /**
     * Read-only view for the UI; only this class can write the state.
     */
    val uiState = mutableUiState.asStateFlow()

    fun requestVerificationCode(phoneNumb: String, regionCode: String) {
        // Set before launching, so observers see Loading even before the coroutine starts.
        setLoading()
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                // Called with isSignUp = false because this is the recovery flow; the trailing
                // positional true is toUserOnly.
                repository.requestVerificationCode(
                    phoneNumb = phoneNumb,
                    regionCode = regionCode,
                    isSignUp = false,
                    true,
                )

                // codeSent and AfterSendCode together tell the UI that the code-entry step can
                // begin.
                mutableUiState.update {
                    it.copy(
                        verificationCodeSent = true,
                        uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.AfterSendCode,
                    )
                }
            } catch (ex: CancellationException) {
                // This catch has to come before the generic Exception catch, since
                // CancellationException is itself an Exception and would otherwise be logged,
                // reported and shown as an error.
                Log.info(TAG, "requestVerificationCode cancelled")
                mutableUiState.update {
                    it.copy(
                        uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.Init,
                    )
                }
            } catch (ex: ValrezaApiErrorException) {
                // apiError or its desc may be null, in which case the Error carries no message.
                Log.errorWithThrowable(TAG, "requestVerificationCode failed, api", ex)
                mutableUiState.update {
                    it.copy(
                        uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.Error(
                            ex.apiError?.desc
                        ),
                    )
                }
            } catch (ex: Exception) {
                // Any other failure is reported to ValrezaSentry and produces an Error with no text.
                Log.errorWithThrowable(TAG, "requestVerificationCode failed", ex)
                ValrezaSentry.capture(ex)

                mutableUiState.update {
                    it.copy(
                        uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.Error(null),
                    )
                }
            }
        }
    }

    fun clearPhoneNumber() {
        mutableUiState.update {
            it.copy(
                alertMessage = null,
            )
        }
    }

    /**
     * Replaces whatever status is current with an Error holding the caller's message.
     */
    fun showError(message: String) {
        mutableUiState.update {
            it.copy(
                uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.Error(message)
            )
        }
    }

    fun setLoading() {
        mutableUiState.update {
            it.copy(
                uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.Loading
            )
        }
    }

    fun clearToken() {
        mutableUiState.update {
            it.copy(
                result = null,
            )
        }
    }

    /**
     * Only codeSent is reset to null; status is left as it was.
     */
    fun clearError() {
        mutableUiState.update {
            it.copy(
                verificationCodeSent = null,
            )
        }
    }

    fun verifyAndRequestResetPasswordToken(
        phoneNumb: String,
        regionCode: String,
        verificationCode: String,
    ) {
        setLoading()
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                // The token returned by the code check is fed straight into the reset request, so
                // both calls succeed or the whole step fails.
                val resp = repository.verifyVerificationCode(
                    phoneNumb,
                    regionCode,
                    verificationCode
                )

                val resetResp = repository.requestResetPasswordToken(resp.token)
                // Success is signalled only through token; status is not changed here, so it still
                // reads Loading from setLoading.
                mutableUiState.update {
                    it.copy(
                        result = resetResp.query.token
                    )
                }
            } catch (ex: CancellationException) {
                Log.info(TAG, "verifyAndRequestResetPasswordToken cancelled")
                // Cancellation returns to AfterSendCode rather than Init, keeping the user on the
                // code-entry step.
                mutableUiState.update {
                    it.copy(
                        uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.AfterSendCode
                    )
                }
            } catch (ex: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "verifyAndRequestResetPasswordToken failed, api", ex)
                mutableUiState.update {
                    it.copy(
                        uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.Error(
                            ex.apiError?.desc
                        ),
                    )
                }
            } catch (ex: Exception) {
                Log.errorWithThrowable(TAG, "verifyAndRequestResetPasswordToken failed", ex)
                ValrezaSentry.capture(ex)

                mutableUiState.update {
                    it.copy(uiStatus = FindPasswordByPhoneNumberVerificationUiStatus.Error(null))
                }
            }
        }
    }

    companion object {
        const val TAG = "FindPasswordByPhoneVeriVM"
    }
}
