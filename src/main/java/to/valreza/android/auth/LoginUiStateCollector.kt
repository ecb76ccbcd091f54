/*
 * Reacts to each login UI state from the view model, turning a one-off result or alert message
 * into navigation, a dialog or a snackbar. Each field is cleared through the view model before it
 * is handled, so the same value is not acted on twice.
 */
package to.valreza.android.auth

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.api.model.AuthApiExceptionName
import to.valreza.android.api.model.SignUpType
import to.valreza.android.model.LoginUiState
import to.valreza.android.model.LoginUiStateResult
import to.valreza.android.utils.DefaultSnackbars

class LoginUiStateCollector(
    private val fragment: LoginFragment
) : FlowCollector<LoginUiState> {
    override suspend fun emit(value: LoginUiState) {
        if (value.result != null) {
            fragment.viewModel.clearResult()
            when (val result = value.result!!) {
                is LoginUiStateResult.Succeeded -> {
                    val authResult = result.authResult
                    if (authResult.isSignUp) {
                        fragment.navigateToSignUpRequest(SignUpType.GOOGLE, authResult)
                    } else if (!authResult.isSignUp && authResult.user.isFan && authResult.user.signUpStatus == "pending") {
                        fragment.navigateToSignUpRequest(SignUpType.GOOGLE, authResult)
                    } else {
                        // Otherwise login is complete, and accepted terms are posted to the auth
                        // view model if there is one.
                        fragment.authViewModel?.termsAccepted?.postValue(true)
                    }
                }

                is LoginUiStateResult.Failed -> {
                    when (result.exceptionName) {
                        AuthApiExceptionName.ALREADY_EXIST_EMAIL_AUTH_USER -> {
                            // Suspends until the user answers the dialog; only a true answer leads
                            // to the sign-up options.
                            if (fragment.showAlreadyExistEmailAuthUserDialog()) {
                                fragment.navigateToSignUpOptions()
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }

        if (value.alertMessage != null) {
            fragment.viewModel.clearAlert()
            val snackbar = DefaultSnackbars.create(fragment.binding.root, value.alertMessage.message)
            snackbar.show()
        }
    }
}
