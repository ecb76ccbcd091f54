/*
 * Requests an email verification code through the shared repository and reflects the outcome in
 * one state flow that the screen observes. sendEmailVerifyCode runs the request in a coroutine
 * scoped to the view model. On success it stores the returned nonce and a one-shot sent marker,
 * and each failure type maps to a status, an alert, or both. The clear methods each reset one
 * field after the screen has acted on it, so the same event is not handled twice.
 */
package to.valreza.android.auth.emailVerification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.model.SendEmailVerificationCodeRequest
import to.valreza.android.model.EmailSignUpVerifyStatus
import to.valreza.android.model.EmailVerificationFailureType
import to.valreza.android.model.EmailVerificationRequiredUiState
import to.valreza.android.model.SendEmailVerificationCodeRequestResult
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.valrezaLaunch

class EmailVerificationRequiredViewModel(
    app: Application,
    private val password: String? = null
) : AndroidViewModel(app) {
    private companion object {
        const val TAG = "EmailVerificationRequiredVM"
    }

    private val repository = ValrezaRepository.getInstance()

    /**
     * The initial state carries the constructor's password, null when none is given, and starts in
     * the Init status.
     */
    private val _uiState = MutableStateFlow(
        EmailVerificationRequiredUiState(
            password = this.password,
            verificationStatus = EmailSignUpVerifyStatus.Init
        )
    )

    val uiState = _uiState.asStateFlow()

    fun sendEmailVerifyCode(email: String) {
        _uiState.update { it.copy() }
        viewModelScope.valrezaLaunch {
            val request = SendEmailVerificationCodeRequest(email, email)
            when (val requestResult = repository.sendEmailVerificationCode(request)) {
                is SendEmailVerificationCodeRequestResult.Success -> _uiState.update {
                    // Status is left unchanged on success; sent is a Unit marker that stays set
                    // until clearStatus sets it back to null.
                    it.copy(
                        nonce = requestResult.nonce,
                        sent = Unit
                    )
                }
                is SendEmailVerificationCodeRequestResult.Failure -> {
                    when (requestResult.data.type) {
                        // An invalid request puts the status back to Ready and shows the message
                        // only as an alert.
                        EmailVerificationFailureType.INVALID_REQUEST -> {
                            _uiState.update {
                                it.copy(
                                    verificationStatus = EmailSignUpVerifyStatus.Ready,
                                    alertMessage = SimpleUiStateAlert(
                                        requestResult.data.message
                                    )
                                )
                            }
                        }
                        // A failed verification is shown through the Error status alone, with no
                        // alert.
                        EmailVerificationFailureType.INVALID_VERIFICATION -> {
                            _uiState.update {
                                it.copy(
                                    verificationStatus = EmailSignUpVerifyStatus.Error(requestResult.data.message)
                                )
                            }
                        }
                        else -> {
                            // Any other failure type sets both the Error status and an alert with
                            // the same message.
                            _uiState.update {
                                it.copy(
                                    verificationStatus = EmailSignUpVerifyStatus.Error(requestResult.data.message),
                                    alertMessage = SimpleUiStateAlert(
                                        requestResult.data.message
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun clearAlert() = _uiState.update {
        it.copy(alertMessage = null)
    }

    /**
     * Only the nonce is cleared; sent and status keep their values.
     */
    fun clearSuccess() = _uiState.update {
        it.copy(nonce = null)
    }

    /**
     * Only sent is cleared; status and nonce keep their values.
     */
    fun clearStatus() = _uiState.update {
        it.copy(sent = null)
    }
}
