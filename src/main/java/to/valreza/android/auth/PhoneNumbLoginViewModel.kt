/*
 * Drives a phone-number login screen: the screen reads uiState and calls loginByPhoneNumb, which
 * validates locally and calls the repository only when no input error was found. Every outcome is
 * written into one shared MutableStateFlow through update on copies, so fields not named keep
 * their values. The small reset methods clear the one-shot fields once the screen has reacted to
 * them.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.InputValidationError
import to.valreza.android.model.InputValidationTarget
import to.valreza.android.model.PhoneNumbLoginUiState
import to.valreza.android.model.PhoneNumbLoginUiStatus
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

class PhoneNumbLoginViewModel(app: Application) : AndroidViewModel(app) {

    private val application = app
    private val repository = ValrezaRepository.getInstance()
    private val mutableUiState = MutableStateFlow(
        PhoneNumbLoginUiState(uiStatus = PhoneNumbLoginUiStatus.Ready, isShowingText = false)
    )
    val uiState: StateFlow<PhoneNumbLoginUiState> = mutableUiState.asStateFlow()

    /**
     * Collects every problem in order (phone, country code, then password) using the application
     * context's string resources, and returns an empty list when all inputs pass.
     */
    fun validateInputs(phoneNumb: String, countryCode: String, password: String): List<InputValidationError> {
        val context = application.applicationContext
        val errorList = mutableListOf<InputValidationError>()

        if (phoneNumb.isBlank()) {
            errorList.add(InputValidationError("phoneNumbEmpty", context.getString(R.string.error_msg_empty_phone_numb), InputValidationTarget.PHONE_NUMB))
        }

        if (countryCode.isBlank()) {
            // A blank country code is also reported against the phone field, so with both blank,
            // the phone field shows only the empty-phone message because it was added first.
            errorList.add(InputValidationError("countryCodeEmpty", context.getString(R.string.error_msg_empty_country_code), InputValidationTarget.PHONE_NUMB))
        }

        errorList.addAll(AuthInputValidator.validateEmptyPassword(context, password))
        return errorList
    }

    fun togglePasswordVisibility() {
        val isShowingText = uiState.value.isShowingText
        mutableUiState.update { it.copy(isShowingText = !isShowingText) }
    }

    fun resetState() {
        mutableUiState.update { it.copy(result = null) }
    }

    fun dismissAlert() {
        mutableUiState.update { it.copy(alertMessage = null) }
    }

    fun clearErrors() {
        mutableUiState.update { it.copy(phoneNumbInputError = null, passwordInputError = null) }
    }

    suspend fun loginByPhoneNumb(phoneNumb: String, countryCode: String, password: String) {
        // Loading is set before validation, so the early return must set Ready itself; it does so
        // only in the updates for a matched error, since finally is never reached on that path.
        mutableUiState.update { it.copy(uiStatus = PhoneNumbLoginUiStatus.Loading) }
        val inputErrors = validateInputs(phoneNumb, countryCode, password)

        if (inputErrors.isNotEmpty()) {
            inputErrors
                .firstOrNull { it.target == InputValidationTarget.PHONE_NUMB }
                ?.let { error -> mutableUiState.update { it.copy(uiStatus = PhoneNumbLoginUiStatus.Ready, phoneNumbInputError = error.message) } }
            inputErrors
                .firstOrNull { it.target == InputValidationTarget.PASSWORD }
                ?.let { error -> mutableUiState.update { it.copy(uiStatus = PhoneNumbLoginUiStatus.Ready, passwordInputError = error.message) } }
            return
        }

        try {
            repository.loginByPhoneNumb(phoneNumb, countryCode, password)
            mutableUiState.update { it.copy(result = Unit) }
        } catch (e: CancellationException) {
            Log.warnWithThrowable(TAG, "loginByPhoneNumb cancelled", e)
            throw e
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable(TAG, "loginByPhoneNumb failed, api", e)
            // A server-side rejection marks both fields: the phone field with an empty string and
            // the password field with the API description, or an empty string when apiError or its
            // desc is null.
            mutableUiState.update {
                it.copy(
                    phoneNumbInputError = "",
                    passwordInputError = e.apiError?.desc ?: ""
                )
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "loginByPhoneNumb failed", e)
            ValrezaSentry.capture(e)
            // Unexpected failures go to ValrezaSentry and appear as an alert built with null, which
            // dismissAlert clears.
            mutableUiState.update { it.copy(alertMessage = SimpleUiStateAlert(null)) }
        } finally {
            // Runs after success and after every caught failure, cancellation included, so the
            // screen always leaves Loading.
            mutableUiState.update { it.copy(uiStatus = PhoneNumbLoginUiStatus.Ready) }
        }
    }

    companion object PhoneNumbLoginCompanion {
        private const val TAG = "PhoneNumbLoginVM"
    }
}
