/*
 * Drives the email change screen. It checks the new address locally, asks the repository to send a
 * verification code, and publishes every outcome as one immutable state through a StateFlow. Each
 * step changes the state through update with copy, so any field a step does not name keeps its
 * previous value. The fields codeSent, googleLink, nonce and alert carry one-off results that the
 * screen resets through the small clear methods, each of which nulls one specific field.
 */
package to.valreza.android.auth.emailVerification

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.model.SendEmailVerificationCodeRequest
import to.valreza.android.auth.AuthInputValidator
import to.valreza.android.model.AuthEmailUpdateUiState
import to.valreza.android.model.AuthEmailUpdateUiStatus
import to.valreza.android.model.EmailVerificationFailureType
import to.valreza.android.model.SendEmailVerificationCodeRequestResult
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

class AuthEmailUpdateViewModel(app: Application) : AndroidViewModel(app) {

    private val app = app
    private val context = app.applicationContext

    private val repository = ValrezaRepository.getInstance()

    /**
     * Starts as Ready with isEmpty true, so before any input the screen sees an empty field and no
     * pending request.
     */
    private val mutableUiState = MutableStateFlow(
        AuthEmailUpdateUiState(
            uiStatus = AuthEmailUpdateUiStatus.Ready,
            isInputFieldEmpty = true
        )
    )
    val uiState = mutableUiState.asStateFlow()

    fun sendEmailVerificationCode(prevEmail: String, newEmail: String) {
        // Runs before validation, so even a format failure passes through Loading briefly before
        // Invalid replaces it.
        loading()

        val formatErrorMessage = AuthInputValidator.validateEmail(context, newEmail)
        // An empty result from the validator sends the request. Any message takes the
        // invalid-format path below without calling the repository.
        if (formatErrorMessage.isEmpty()) {
            viewModelScope.valrezaLaunchWithStart {
                val result = repository.sendEmailVerificationCode(
                    SendEmailVerificationCodeRequest(
                        prevEmail = prevEmail,
                        email = newEmail
                    )
                )
                // On success the nonce is stored and codeSent is set to Unit as a signal. The
                // status stays at Loading as set above.
                if (result is SendEmailVerificationCodeRequestResult.Success) {
                    mutableUiState.update { it.copy(nonce = result.nonce, codeSent = Unit) }
                } else {
                    // The cast assumes Success and Failure are the only result kinds. Any other
                    // subtype would throw ClassCastException inside the launched coroutine.
                    result as SendEmailVerificationCodeRequestResult.Failure
                    when (val type = result.data.type) {
                        // These two failures show the server message as an alert and return the
                        // status to Ready, so the form can be submitted again.
                        EmailVerificationFailureType.INVALID_REQUEST,
                        EmailVerificationFailureType.UNKNOWN_ERROR -> {
                            mutableUiState.update {
                                it.copy(
                                    alertMessage = SimpleUiStateAlert(result.data.message),
                                    uiStatus = AuthEmailUpdateUiStatus.Ready
                                )
                            }
                        }
                        // Only googleLink is raised here. The status keeps the Loading value that
                        // loading() set.
                        EmailVerificationFailureType.ALREADY_EXIST_GOOGLE -> {
                            mutableUiState.update {
                                it.copy(alreadyExistsGoogle = Unit)
                            }
                        }
                        else -> {
                            // Every other failure type becomes Invalid with that type. If the
                            // server message is null, the default error string is used instead.
                            mutableUiState.update {
                                it.copy(
                                    uiStatus = AuthEmailUpdateUiStatus.Invalid(
                                        type,
                                        result.data.message ?: context.getString(R.string.default_error_message)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } else {
            Log.error(TAG, "invalid format")
            // Format failures never reach the repository. The status becomes Invalid with
            // INVALID_FORMAT and the local format message.
            val type = EmailVerificationFailureType.INVALID_FORMAT
            mutableUiState.update {
                it.copy(
                    uiStatus = AuthEmailUpdateUiStatus.Invalid(
                        type, context.getString(R.string.sign_up_by_email_error_invalid_format)
                    )
                )
            }
        }
    }

    /**
     * Resets only alert, leaving the status, nonce and other fields unchanged.
     */
    fun clearInputs() {
        mutableUiState.update {
            it.copy(alertMessage = null)
        }
    }

    /**
     * Resets only googleLink, so later states no longer carry the Google-link signal.
     */
    fun clearNonce() {
        mutableUiState.update {
            it.copy(alreadyExistsGoogle = null)
        }
    }

    fun setEmailEmpty(isEmpty: Boolean) {
        mutableUiState.update { it.copy(isInputFieldEmpty = isEmpty) }
    }

    /**
     * Resets only nonce.
     */
    fun clearStatus() {
        mutableUiState.update {
            it.copy(nonce = null)
        }
    }

    /**
     * Resets only codeSent, so later states no longer report a sent code.
     */
    fun clearAlert() {
        mutableUiState.update {
            it.copy(codeSent = null)
        }
    }

    fun loading() {
        mutableUiState.update {
            it.copy(uiStatus = AuthEmailUpdateUiStatus.Loading)
        }
    }

    /**
     * Sets Ready without touching the other fields. For example, after the Google-link branch the
     * status is otherwise still Loading.
     */
    fun showReady() {
        mutableUiState.update {
            it.copy(uiStatus = AuthEmailUpdateUiStatus.Ready)
        }
    }


    companion object {
        const val TAG = "AuthEmailUpdateVM"
    }
}
