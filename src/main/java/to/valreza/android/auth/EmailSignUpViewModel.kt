/*
 * Holds the state for an email sign-up screen that checks an address and asks the repository to
 * send a verification code. Callers read uiState and call validateUserEmail, which checks the
 * format locally first and only then goes to the network. Each outcome is written as a copy of the
 * one shared state object. One-shot fields (alert, nonce, unitEvent) stay set until the matching
 * clear method is called, so the UI should clear them after handling them.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.model.SendEmailVerificationCodeRequest
import to.valreza.android.model.EmailSignUpUiState
import to.valreza.android.model.EmailSignUpValidationStatus
import to.valreza.android.model.EmailVerificationFailureType
import to.valreza.android.model.SendEmailVerificationCodeRequestResult
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.valrezaLaunch

class EmailSignUpViewModel(private val app: Application) : AndroidViewModel(app){

    companion object {
        const val TAG = "EmailSignUp"
    }
    private val repository = ValrezaRepository.getInstance()

    /**
     * Starts as Ready with isEmpty true, so the screen opens idle with an empty field before any
     * input arrives.
     */
    private val mutableUiState = MutableStateFlow<EmailSignUpUiState>(
        EmailSignUpUiState(
            validationStatus = EmailSignUpValidationStatus.Ready,
            isInputFieldEmpty = true,
        )
    )


    val uiState: StateFlow<EmailSignUpUiState> = mutableUiState.asStateFlow()


    /**
     * The caller reports whether the input field is empty; this method does not look at the text.
     */
    fun setEmpty(isEmpty: Boolean) {
        mutableUiState.update {
            it.copy(isInputFieldEmpty = isEmpty)
        }
    }
    fun clearAlert() {
        mutableUiState.update {
            it.copy(alertMessage = null)
        }
    }

    /**
     * Clears the nonce stored after a successful send, so the same result is not acted on twice.
     */
    fun clearNonce() {
        mutableUiState.update {
            it.copy(result = null)
        }
    }

    /**
     * Resets unitEvent, which only the ALREADY_EXIST_GOOGLE branch sets to Unit.
     */
    fun clearError() {
        mutableUiState.update {
            it.copy(showAlreadyExistGoogleDialog = null)
        }
    }

    fun setReadyStatus() {
        mutableUiState.update {
            it.copy(validationStatus = EmailSignUpValidationStatus.Ready)
        }
    }

    fun validateUserEmail(email: String) {
        val ctx = app.applicationContext

        // Returns the reasons the address is rejected; an empty result means the format passed and
        // the code request may go ahead.
        val emailReasons = AuthInputValidator.validateEmail(ctx, email)

        if (emailReasons.isEmpty()) {
            // Loading is set before the coroutine starts, so the UI shows progress at once, even
            // while the request is still being prepared.
            mutableUiState.update {
                it.copy(validationStatus = EmailSignUpValidationStatus.Loading)
            }

            // Runs in viewModelScope, so the request is tied to this ViewModel's lifetime.
            viewModelScope.valrezaLaunch {
                val sendSortCodeRequest = SendEmailVerificationCodeRequest(
                    email = email
                )
                val result = repository.sendEmailVerificationCode(
                    sendVerifyCodeRequest = sendSortCodeRequest
                )

                when (result) {
                    is SendEmailVerificationCodeRequestResult.Success -> {
                        // On success the server nonce is kept and status goes back to Ready, so
                        // the screen can move on and read the nonce.
                        mutableUiState.update {
                            it.copy(
                                result = result.nonce,
                                validationStatus = EmailSignUpValidationStatus.Ready
                            )
                        }
                    }

                    else -> {
                        // Any result that is not Success is handled as Failure from here on.
                        result as SendEmailVerificationCodeRequestResult.Failure
                        when (result.data.type) {
                            // Besides marking the input Invalid, this branch sets unitEvent, so
                            // the UI gets a separate one-shot signal for this failure type.
                            EmailVerificationFailureType.ALREADY_EXIST_GOOGLE -> {
                                mutableUiState.update {
                                    it.copy(
                                        validationStatus = EmailSignUpValidationStatus.Invalid(
                                            type = result.data.type,
                                            message = result.data.message ?: app.getString(R.string.default_error_message)
                                        ),
                                        showAlreadyExistGoogleDialog = Unit
                                    )
                                }
                            }

                            // These failures are not shown as input errors: status returns to
                            // Ready and the server message goes into an alert, with no fallback
                            // text if it is null.
                            EmailVerificationFailureType.UNKNOWN_ERROR,
                            EmailVerificationFailureType.INVALID_REQUEST -> {
                                mutableUiState.update {
                                    it.copy(
                                        validationStatus = EmailSignUpValidationStatus.Ready,
                                        alertMessage = SimpleUiStateAlert(message = result.data.message)
                                    )
                                }
                            }

                            else -> {
                                // Any other failure type marks the input Invalid, using the
                                // default error message when the server sends none.
                                mutableUiState.update {
                                    it.copy(
                                        validationStatus = EmailSignUpValidationStatus.Invalid(
                                            type = result.data.type,
                                            message = result.data.message ?: app.getString(R.string.default_error_message)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A format failure never reaches the network; it reuses the Invalid status with
            // INVALID_FORMAT and a local string.
            mutableUiState.update {
                it.copy(
                    validationStatus = EmailSignUpValidationStatus.Invalid(
                        type = EmailVerificationFailureType.INVALID_FORMAT,
                        message = ctx.getString(R.string.sign_up_by_email_error_invalid_format)
                    )
                )
            }
        }
    }

    /**
     * Suspends until the repository call returns, so it must be called from a coroutine, and it
     * does not update uiState.
     */
    suspend fun sendVerificationCode(email: String) {
        this.repository.sendEmailVerificationCode(SendEmailVerificationCodeRequest(email = email))
    }
}
