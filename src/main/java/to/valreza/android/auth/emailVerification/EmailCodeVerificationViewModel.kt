/*
 * Runs the screen that checks an emailed verification code and sends or resends that code. It
 * keeps one EmailSignUpVerifyUiState in a MutableStateFlow and exposes it read-only as uiState.
 * checkEmailVerifyCode and sendEmailVerifyCode first set status to Loading on the calling thread.
 * Each then launches a coroutine in viewModelScope that calls the repository and maps the success
 * or failure result onto status, alert and resendMessage. The other methods let the screen clear
 * alert, resendMessage or the error after showing them, or set status and isFilled directly, and
 * every change copies the latest state through update so other fields are kept.
 */
package to.valreza.android.auth.emailVerification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.model.CheckEmailVerificationCodeRequest
import to.valreza.android.api.model.SendEmailVerificationCodeRequest
import to.valreza.android.model.CheckEmailVerificationCodeRequestResult
import to.valreza.android.model.EmailSignUpVerifyResendSuccessMessage
import to.valreza.android.model.EmailSignUpVerifyStatus
import to.valreza.android.model.EmailSignUpVerifyUiState
import to.valreza.android.model.EmailVerificationFailureType
import to.valreza.android.model.EmailVerificationInfo
import to.valreza.android.model.SendEmailVerificationCodeRequestResult
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

class EmailCodeVerificationViewModel(app: Application): AndroidViewModel(app) {

    /**
     * Every call in this view model goes through this one shared repository instance.
     */
    private val repository = ValrezaRepository.getInstance()

    /**
     * The screen starts in Init with the code field marked as not filled, and there is no alert or
     * resend message.
     */
    private val uiStateFlow = MutableStateFlow(
        EmailSignUpVerifyUiState(
            verificationStatus = EmailSignUpVerifyStatus.Init,
            isPinInputFilled = false
        )
    )

    val uiState: StateFlow<EmailSignUpVerifyUiState> = uiStateFlow.asStateFlow()

    fun checkEmailVerifyCode(
        verificationCode: String,
        verificationInfo: EmailVerificationInfo
    ) {
        // Loading is set before the coroutine starts, so the UI reacts at once, and the repository
        // result later replaces it.
        uiStateFlow.update {
            it.copy(verificationStatus = EmailSignUpVerifyStatus.Loading)
        }

        viewModelScope.valrezaLaunchWithStart {
            // When newEmail is null the request carries email in both fields, so the server always
            // receives a target address.
            val data = CheckEmailVerificationCodeRequest(
                prevEmail = verificationInfo.email,
                email = verificationInfo.newEmail ?: verificationInfo.email,
                nonce = verificationInfo.nonce,
                verifyCode = verificationCode,
                password = verificationInfo.password
            )
            when (val res = repository.checkEmailVerifyCode(data)) {
                is CheckEmailVerificationCodeRequestResult.Success -> {
                    // The verified flag is stored in the repository before the state change, so
                    // anything reacting to the new state can already read it.
                    repository.setCheckEmailVerified(true)
                    // the first state field signals a completed verification
                    uiStateFlow.update {
                        it.copy(Unit)
                    }
                }
                is CheckEmailVerificationCodeRequestResult.Failure -> when (res.data.type) {
                    // A wrong code sets only an inline error, while every other failure type below
                    // also raises an alert dialog carrying the same message.
                    EmailVerificationFailureType.INVALID_VERIFICATION -> {
                        uiStateFlow.update {
                            it.copy(
                                verificationStatus = EmailSignUpVerifyStatus.Error(res.data.message)
                            )
                        }
                    }
                    else -> {
                        uiStateFlow.update {
                            it.copy(
                                verificationStatus = EmailSignUpVerifyStatus.Error(res.data.message),
                                alertMessage = SimpleUiStateAlert(res.data.message),
                            )
                        }
                    }
                }
            }
        }
    }

    fun sendEmailVerifyCode(email: String, isResend: Boolean) {
        uiStateFlow.update {
            it.copy(verificationStatus = EmailSignUpVerifyStatus.Loading)
        }

        viewModelScope.valrezaLaunchWithStart {
            val data = SendEmailVerificationCodeRequest(
                email = email
            )
            when (val res = repository.sendEmailVerificationCode(data)) {
                is SendEmailVerificationCodeRequestResult.Success -> {
                    // Only a resend sets resendMessage. After a first send, this branch leaves the
                    // state exactly as the Loading update left it.
                    if (isResend) {
                        uiStateFlow.update {
                            it.copy(
                                successMessage = EmailSignUpVerifyResendSuccessMessage()
                            )
                        }
                    }
                }
                is SendEmailVerificationCodeRequestResult.Failure -> when (res.data.type) {
                    // This error has no message, unlike the branches below.
                    EmailVerificationFailureType.INVALID_VERIFICATION -> {
                        uiStateFlow.update {
                            it.copy(
                                verificationStatus = EmailSignUpVerifyStatus.Error(),
                            )
                        }
                    }
                    // A rejected request returns the screen to Ready, so the user can try again,
                    // and the message is shown only as an alert.
                    EmailVerificationFailureType.INVALID_REQUEST -> {
                        uiStateFlow.update {
                            it.copy(
                                verificationStatus = EmailSignUpVerifyStatus.Ready,
                                alertMessage = SimpleUiStateAlert(res.data.message)
                            )
                        }
                    }
                    else -> {
                        uiStateFlow.update {
                            it.copy(
                                verificationStatus = EmailSignUpVerifyStatus.Error(res.data.message),
                                alertMessage = SimpleUiStateAlert(res.data.message)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the alert is cleared. Status, isFilled and resendMessage stay as they are.
     */
    fun reset() {
        uiStateFlow.update {
            it.copy(alertMessage = null)
        }
    }

    /**
     * A result from a running coroutine can still overwrite the status set here.
     */
    fun setStatus(status: EmailSignUpVerifyStatus) {
        uiStateFlow.update {
            it.copy(verificationStatus = status)
        }
    }

    fun setFilled(isFilled: Boolean) {
        uiStateFlow.update {
            it.copy(isPinInputFilled = isFilled)
        }
    }

    fun clearError() {
        uiStateFlow.update {
            it.copy(null)
        }
    }

    /**
     * This is cleared once the screen has shown the message, so it is not shown twice.
     */
    fun clearResendMessage() {
        uiStateFlow.update {
            it.copy(successMessage = null)
        }
    }

    companion object {
        const val TAG = "EmailCodeVerificationVM"
    }
}
