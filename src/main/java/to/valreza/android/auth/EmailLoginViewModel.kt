/*
 * Drives the email login screen through a single state flow. logInByEmail marks the state Loading,
 * validates the input, calls the repository and maps the outcome onto state fields. Fields typed
 * Unit act as one-shot events, such as success or verification required, where null means none is
 * pending. The UI resets these events with the clear and dismiss methods.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.AuthApiExceptionName
import to.valreza.android.model.AuthUser
import to.valreza.android.model.EmailLoginUiState
import to.valreza.android.model.EmailLoginUiStatus
import to.valreza.android.model.InputValidationTarget
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

class EmailLoginViewModel(
	app: Application,
) : AndroidViewModel(app) {
	companion object {
		const val TAG = "EmailLoginVM"
	}
	private val application = app
	private val repository = ValrezaRepository.getInstance()
	private val uiStateFlow: MutableStateFlow<EmailLoginUiState> = MutableStateFlow(
		EmailLoginUiState(uiStatus = EmailLoginUiStatus.Ready, isShowingText = false)
	)
	val uiState: StateFlow<EmailLoginUiState> = uiStateFlow.asStateFlow()
	fun clearLoginSuccess() {
		uiStateFlow.update {
			it.copy(result = null)
		}
	}
	fun signOut() {
		repository.logOutAsync(viewModelScope)
	}
	fun clearEmailVerificationRequired() {
		uiStateFlow.update {
			it.copy(forceEmailVerification = null)
		}
	}
	fun clearInputErrors() {
		uiStateFlow.update {
			it.copy(
				emailInputError = null,
				passwordInputError = null,
			)
		}
	}
	fun dismissAlert() {
		uiStateFlow.update {
			it.copy(alertMessage = null)
		}
	}
	fun togglePasswordVisibility() {
		// The new value is the negation of the value read here before update, so false becomes
		// true.
		val currentState = uiStateFlow.value.isShowingText
		uiStateFlow.update {
			it.copy(isShowingText = !currentState)
		}
	}

	val isSignedIn get() = repository.stateStore.isSignedUpInCurrentSession

	/**
	 * Returns the repository result directly, without the validation and state updates that
	 * logInByEmail performs.
	 */
	suspend fun authenticateByEmail(
		email: String,
		password: String,
	): AuthUser {
		return repository.logInByEmail(email, password)
	}

	suspend fun logInByEmail(email: String, password: String) {
		val context = application.applicationContext
		uiStateFlow.update {
			it.copy(uiStatus = EmailLoginUiStatus.Loading)
		}
		// Both checks always run and their lists are joined, so email and password errors can show
		// together; only the first error for each target is used.
		val validationErrors = AuthInputValidator.validateEmail(context, email) +
			AuthInputValidator.validateEmptyPassword(context, password)
		if (validationErrors.isNotEmpty()) {
			validationErrors.firstOrNull { it.target == InputValidationTarget.EMAIL }?.let {
				uiStateFlow.update { state ->
					state.copy(uiStatus = EmailLoginUiStatus.Ready, emailInputError = it.message)
				}
			}
			validationErrors.firstOrNull { it.target == InputValidationTarget.PASSWORD }?.let {
				uiStateFlow.update { state ->
					state.copy(uiStatus = EmailLoginUiStatus.Ready, passwordInputError = it.message)
				}
			}
			// This return happens outside the try, so the finally reset below does not run; each
			// matched error has already set the status back to Ready.
			return
		} else {
			try {
				repository.logInByEmail(email, password)
				uiStateFlow.update {
					it.copy(result = Unit)
				}
			} catch (exception: CancellationException) {
				Log.warnWithThrowable(TAG, "logInByEmail cancelled", exception)
				throw exception
			} catch (exception: ValrezaApiErrorException) {
				Log.errorWithThrowable(TAG, "logInByEmail failed, api", exception)
				// A missing error name shows a generic alert, and either verification name raises
				// the verification event. Any other name marks both fields, with an empty username
				// message and the API description, or empty text, under the password.
				when (exception.apiError?.name) {
					null -> uiStateFlow.update {
						it.copy(alertMessage = SimpleUiStateAlert(null))
					}
					// User Login Exceptions
					AuthApiExceptionName.EMAIL_VERIFICATION_REQUIRED.id,
					AuthApiExceptionName.EMAIL_VERIFICATION_FORCED.id, -> uiStateFlow.update {
						it.copy(forceEmailVerification = Unit)
					}
					else -> uiStateFlow.update {
						it.copy(
							emailInputError = "",
							passwordInputError = exception.apiError?.desc ?: "",
						)
					}
				}
			} catch (exception: Exception) {
				Log.errorWithThrowable(TAG, "logInByEmail failed", exception)
				ValrezaSentry.capture(exception)
				uiStateFlow.update {
					it.copy(alertMessage = SimpleUiStateAlert(null))
				}
			} finally {
				// Runs after success and after every caught failure, so any request that reached
				// the try ends with the status Ready.
				uiStateFlow.update {
					it.copy(uiStatus = EmailLoginUiStatus.Ready)
				}
			}
		}
	}
}
