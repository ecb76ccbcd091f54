/*
 * Runs the email sign-up verification screen by keeping one immutable UI state in a state flow and
 * replacing it with edited copies as requests finish. Sending a code sets Loading, then on success
 * stores the server's nonce and sets Ready. Checking a code needs that nonce along with the email
 * and the typed code, and on success sets the verified signal. A failure becomes an inline error
 * status, an alert, or both, depending on its type. The small setters each clear or set one field,
 * because fields such as the alert or resend message otherwise stay set in every later copy.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.model.CheckEmailVerificationCodeRequest
import to.valreza.android.api.model.SendEmailVerificationCodeRequest
import to.valreza.android.model.CheckEmailVerificationCodeRequestResult
import to.valreza.android.model.EmailSignUpVerifyResendSuccessMessage
import to.valreza.android.model.EmailSignUpVerifyStatus
import to.valreza.android.model.EmailSignUpVerifyUiState
import to.valreza.android.model.EmailVerificationFailureType
import to.valreza.android.model.SendEmailVerificationCodeRequestResult
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.valrezaLaunchWithStart

class EmailSignUpVerifyViewModel(
    private val app: Application
) : AndroidViewModel(app) {
    private val repository = ValrezaRepository.getInstance()

    /**
     * The state starts at Init with nothing filled. Every change goes through update with copy, so
     * any field a copy does not name keeps its previous value.
     */
    private val mutableUiState =
        MutableStateFlow(
            EmailSignUpVerifyUiState(
                verificationStatus = EmailSignUpVerifyStatus.Init,
                isPinInputFilled = false
            )
        )
    /**
     * Observers get this read-only view, and only this class writes to mutableUiState.
     */
    val uiState = mutableUiState.asStateFlow()

    /**
     * Expects the nonce from an earlier successful sendEmailVerifyCode. Loading is set at once,
     * before the request is launched.
     */
    fun checkEmailVerifyCode(userEmail: String, nonce: String, verifyCode: String) {
        mutableUiState.update {
            it.copy(verificationStatus = EmailSignUpVerifyStatus.Loading)
        }
        viewModelScope.valrezaLaunchWithStart {
            val result = repository.checkEmailVerifyCode(
                CheckEmailVerificationCodeRequest(
                    email = userEmail,
                    nonce = nonce,
                    verifyCode = verifyCode
                )
            )
            if (result is CheckEmailVerificationCodeRequestResult.Success) {
                // Success sets only verified. The status is left as it was, Loading unless changed
                // meanwhile, until setStatus or another request changes it.
                mutableUiState.update { it.copy(result = Unit) }
            } else {
                result as CheckEmailVerificationCodeRequestResult.Failure
                // An INVALID_VERIFICATION failure, such as a wrong code, shows its message only as
                // an Error status. Every other type also raises an alert with the same message.
                when (result.data.type) {
                    EmailVerificationFailureType.INVALID_VERIFICATION -> {
                        mutableUiState.update {
                            it.copy(verificationStatus = EmailSignUpVerifyStatus.Error(result.data.message))
                        }
                    }
                    else -> {
                        mutableUiState.update {
                            it.copy(
                                alertMessage = SimpleUiStateAlert(result.data.message),
                                verificationStatus = EmailSignUpVerifyStatus.Error(result.data.message)
                            )
                        }
                    }
                }
            }
        }
    }

    fun sendEmailVerifyCode(email: String, isResend: Boolean) {
        mutableUiState.update {
            it.copy(verificationStatus = EmailSignUpVerifyStatus.Loading)
        }
        viewModelScope.valrezaLaunchWithStart {
            val result =
                repository.sendEmailVerificationCode(
                    SendEmailVerificationCodeRequest(
                        email = email
                    )
                )
            if (result is SendEmailVerificationCodeRequestResult.Success) {
                // A resend differs from a first send only in also setting resendMessage, which
                // stays set until clearResendMessage is called.
                if (isResend) {
                    mutableUiState.update {
                        it.copy(
                            successMessage = EmailSignUpVerifyResendSuccessMessage(),
                            verificationStatus = EmailSignUpVerifyStatus.Ready,
                            nonce = result.nonce
                        )
                    }
                } else {
                    mutableUiState.update {
                        // The new nonce replaces any earlier one, so a later check must use the
                        // nonce from the most recent send.
                        it.copy(verificationStatus = EmailSignUpVerifyStatus.Ready, nonce = result.nonce)
                    }
                }
            } else {
                result as SendEmailVerificationCodeRequestResult.Failure
                when (result.data.type) {
                    // INVALID_REQUEST returns the screen to Ready with an alert, so the user can
                    // retry without an error status. INVALID_VERIFICATION sets an Error with no
                    // message and no alert, and other types set both.
                    EmailVerificationFailureType.INVALID_REQUEST -> {
                        mutableUiState.update {
                            it.copy(
                                alertMessage = SimpleUiStateAlert(result.data.message),
                                verificationStatus = EmailSignUpVerifyStatus.Ready
                            )
                        }
                    }
                    EmailVerificationFailureType.INVALID_VERIFICATION -> {
                        mutableUiState.update {
                            it.copy(
                                verificationStatus = EmailSignUpVerifyStatus.Error()
                            )
                        }
                    }
                    else -> {
                        mutableUiState.update {
                            it.copy(
                                alertMessage = SimpleUiStateAlert(result.data.message),
                                verificationStatus = EmailSignUpVerifyStatus.Error(result.data.message)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears only the alert. Status, nonce and the other fields are left untouched.
     */
    fun reset() {
        mutableUiState.update {
            it.copy(
                alertMessage = null
            )
        }
    }

    fun setStatus(status: EmailSignUpVerifyStatus) {
        mutableUiState.update {
            it.copy(
                verificationStatus = status
            )
        }
    }

    fun setFilled(isFilled: Boolean) {
        mutableUiState.update {
            it.copy(
                isPinInputFilled = isFilled
            )
        }
    }

    fun clearNonce() {
        mutableUiState.update {
            it.copy(
                nonce = null
            )
        }
    }

    fun clearVerified() {
        mutableUiState.update {
            it.copy(
                result = null
            )
        }
    }

    fun clearResendMessage() {
        mutableUiState.update {
            it.copy(
                successMessage = null
            )
        }
    }

    companion object {
        /**
         * Log tag string, not read anywhere inside this class.
         */
        const val TAG = "EmailSignUpVerifyVM"
    }
}
